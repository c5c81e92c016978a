package app.cardslider;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderIndicator;

public final class RefreshTask {
    public final int kind;
    public final ViewGroup self;

    public RefreshTask(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.self = viewGroup;
    }

    /**
     * Kind 0 refreshes the indicator. Any other kind casts self to RecyclerView, so a view of the
     * wrong type throws ClassCastException.
     */
    public final void refresh() {
        switch (this.kind) {
            case 0:
                int i = CardSliderIndicator.B;
                ((CardSliderIndicator) this.self).b();
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.self;
                recyclerView.i(null);
                recyclerView.P0.f = true;
                recyclerView.V(true);
                if (!recyclerView.v.k()) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
        }
    }
}
