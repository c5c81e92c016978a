package z0;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ItemDecoration whose item offsets are set in a().
 */
public abstract class D_2 extends RecyclerView.ItemDecoration {

    public abstract void a(Rect outRect, View view, RecyclerView parent, Q_2 state);

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view, parent, new Q_2(state));
    }
}
