package z0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder of the list rows; a is the row's itemView.
 */
public class U_2 extends RecyclerView.ViewHolder {
    public final View a;

    public U_2(View view) {
        super(view);
        this.a = view;
    }
}
