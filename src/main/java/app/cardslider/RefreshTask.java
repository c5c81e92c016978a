package app.cardslider;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewInternals;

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
                RecyclerViewInternals.assertNotInLayoutOrScroll(recyclerView, null);
                RecyclerViewInternals.markStructureChanged(recyclerView);
                RecyclerViewInternals.processDataSetCompletelyChanged(recyclerView, true);
                if (!RecyclerViewInternals.hasPendingUpdates(recyclerView)) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
        }
    }
}
