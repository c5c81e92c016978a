package app.cardslider;

import E2.f;
import E2.l_2;

import E7.a_2;

import F7.i;

import J7.c_2;

import P4.b_2;

import android.graphics.drawable.Drawable;

import com.github.islamkhsh.CardSliderIndicator;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * kind picks the behaviour. 0 calls d() on an a_2, 1 updates a CardSliderIndicator, 2 fans out to
 * a list of callbacks, and any other value sets an l_2's v. callbacks must match the type its kind
 * casts to, or a ClassCastException follows.
 */
public final class PageChangeDispatcher extends f {
    public final Object callbacks;
    public final int kind;

    /**
     * The no-argument form is the fan-out kind with an empty list.
     */
    public PageChangeDispatcher() {
        this.kind = 2;
        this.callbacks = new ArrayList(3);
    }

    private final void notifyPageSelected(int position) {
    }

    private final void notifyPageStateChanged(int position) {
    }

    private final void notifyPageScrolled(int position, float offset, int offsetPixels) {
    }

    private final void notifyPageScrollStarted(int position, float offset, int offsetPixels) {
    }

    @Override // E2.f
    public void a(int state) {
        // Only the fan-out kind forwards these events; every other kind ignores them.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                try {
                    // Callbacks run in insertion order. Changing the list during dispatch makes
                    // the iterator throw, and that is rethrown as IllegalStateException.
                    Iterator it = ((ArrayList) this.callbacks).iterator();
                    while (it.hasNext()) {
                        ((f) it.next()).a(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override // E2.f
    public void b(int position, float offset, int offsetPixels) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                try {
                    Iterator it = ((ArrayList) this.callbacks).iterator();
                    while (it.hasNext()) {
                        ((f) it.next()).b(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override // E2.f
    public final void c(final int position) {
        switch (this.kind) {
            case 0:
                ((a_2) this.callbacks).d();
                return;
            case 1:
                CardSliderIndicator cardSliderIndicator = (CardSliderIndicator) this.callbacks;
                // u keeps the direction: 1 when moving past the previous selection t, 2 when
                // moving back. An unchanged position keeps the old value.
                if (position > cardSliderIndicator.t) {
                    cardSliderIndicator.u = 1;
                } else if (position < cardSliderIndicator.t) {
                    cardSliderIndicator.u = 2;
                }
                // Shift the range of visible indicators so it follows the selection.
                if (position == 0) {
                    // Returning to the first page resets the window to start at 0.
                    cardSliderIndicator.v_3 = b_2.j(0, cardSliderIndicator.A);
                } else {
                    c_2 visibleRange = cardSliderIndicator.v_3;
                    int first = visibleRange.n;
                    int last = visibleRange.t;
                    // The window moves only when the selection lands on an edge while heading
                    // toward it. At first == 0 it cannot go further back, so it stays. Example:
                    // window 2..5, moving back onto 2, becomes 1..5.
                    if (position == first && cardSliderIndicator.u == 2) {
                        if (first > 0) {
                            visibleRange = b_2.j(first - 1, last);
                        }
                        cardSliderIndicator.v_3 = visibleRange;
                    } else if (position == last && cardSliderIndicator.u == 1) {
                        // Example: window 2..5 with 8 children, moving forward onto 5, becomes
                        // 3..6. If last is already 7, the final child, it stays.
                        if (last < cardSliderIndicator.getChildCount() - 1) {
                            int next = first + 1;
                            visibleRange = new c_2(next, last + 1, 1);
                        }
                        cardSliderIndicator.v_3 = visibleRange;
                    }
                }
                // Every dot is redrawn: the selected drawable at position and the default one
                // everywhere else. A null drawable is treated as fatal.
                int childCount = cardSliderIndicator.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    Drawable selectedIndicator = index == position ? cardSliderIndicator.getSelectedIndicator() : cardSliderIndicator.getDefaultIndicator();
                    if (selectedIndicator == null) {
                        i.l();
                        throw null;
                    }
                    CardSliderIndicator.a(cardSliderIndicator, index, selectedIndicator);
                }
                // t is written last because the direction checks above compare against the
                // previous selection.
                cardSliderIndicator.t = position;
                return;
            case 2:
                try {
                    Iterator it = ((ArrayList) this.callbacks).iterator();
                    while (it.hasNext()) {
                        ((f) it.next()).c(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                // This kind only records the position in v.
                l_2 adapter = (l_2) this.callbacks;
                adapter.v = position;
                return;
        }
    }

    public PageChangeDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.callbacks = obj;
    }
}
