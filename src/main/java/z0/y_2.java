package z0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter in the shape the list adapters implement: a() is the item count, c() binds
 * a holder and d() creates one for the list it is given.
 */
public abstract class y_2 extends RecyclerView.Adapter<U_2> {

    public abstract int a();

    public abstract void c(U_2 holder, int position);

    public abstract U_2 d(RecyclerView parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(U_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final U_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d((RecyclerView) parent);
    }
}
