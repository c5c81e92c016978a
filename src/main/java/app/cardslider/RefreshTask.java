/*
 * Runs a deferred refresh on a ViewGroup chosen by kind: kind 0 casts it to CardSliderIndicator
 * and rebuilds its indicators with setupIndicators, and every other kind does nothing.
 */
package app.cardslider;

import android.view.ViewGroup;

import com.github.islamkhsh.CardSliderIndicator;

public final class RefreshTask {
    public final int kind;
    public final ViewGroup self;

    public RefreshTask(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.self = viewGroup;
    }

    /**
     * Kind 0 refreshes the indicator.
     */
    public final void refresh() {
        switch (this.kind) {
            case 0:
                int i = CardSliderIndicator.UNLIMITED_INDICATORS;
                ((CardSliderIndicator) this.self).setupIndicators();
                return;
        }
    }
}
