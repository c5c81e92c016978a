/*
 * Routes ViewPager2 page-change events by the kind chosen at construction, using one callbacks
 * object whose type depends on that kind. Kind 2, the no-argument default, holds an ArrayList of
 * callbacks and forwards every event to each one in list order. Kind 0 runs a Function0 and kind 1
 * moves a CardSliderIndicator's highlight and visible window; both act only on page selection. Any
 * other kind stores the selected position. Scroll and scroll-state events are ignored by every
 * kind except 2.
 */
package app.cardslider;

import F7.i;

import android.graphics.drawable.Drawable;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.github.islamkhsh.CardSliderIndicator;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * kind picks the behaviour. 0 invokes a Function0, 1 updates a CardSliderIndicator, 2 fans out to
 * a list of callbacks, and any other value sets a CurrentItemHolder's currentItem. callbacks must
 * match the type its kind casts to, or a ClassCastException follows.
 */
public final class PageChangeDispatcher extends OnPageChangeCallback {
    /**
     * Its runtime type is fixed by kind, and nothing checks it until an event casts it.
     */
    public final Object callbacks;
    public final int kind;

    public PageChangeDispatcher() {
        this.kind = 2;
        // The initial capacity of 3 is only a sizing hint, and the list grows past it.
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

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                try {
                    // Iterating the live list means a callback that adds to or removes from it
                    // during dispatch raises ConcurrentModificationException, which is rethrown
                    // below as IllegalStateException.
                    Iterator it = ((ArrayList) this.callbacks).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                try {
                    // Uses the same fail-fast dispatch as onPageScrollStateChanged and passes
                    // position, fraction and pixel offset through unchanged.
                    Iterator it = ((ArrayList) this.callbacks).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageScrolled(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public final void onPageSelected(final int position) {
        switch (this.kind) {
            case 0:
                ((Function0) this.callbacks).invoke();
                return;
            case 1:
                CardSliderIndicator cardSliderIndicator = (CardSliderIndicator) this.callbacks;
                // swipeDirection keeps the direction: 1 when moving past the previous selection, 2 when
                // moving back. An unchanged position keeps the old value.
                if (position > cardSliderIndicator.selectedPosition) {
                    cardSliderIndicator.swipeDirection = 1;
                } else if (position < cardSliderIndicator.selectedPosition) {
                    cardSliderIndicator.swipeDirection = 2;
                }
                // Shift the range of visible indicators so it follows the selection.
                if (position == 0) {
                    // Selecting page 0 resets the window to start at 0, so with 5 indicators to
                    // show it covers 0..4.
                    cardSliderIndicator.visibleRange = RangesKt.until(0, cardSliderIndicator.indicatorsToShow);
                } else {
                    IntRange visibleRange = cardSliderIndicator.visibleRange;
                    int first = visibleRange.getFirst();
                    int last = visibleRange.getLast();
                    // Only the window edges move it: reaching first while going back slides it
                    // left by one, so 3..7 becomes 2..6, unless first is already 0.
                    if (position == first && cardSliderIndicator.swipeDirection == 2) {
                        if (first > 0) {
                            visibleRange = RangesKt.until(first - 1, last);
                        }
                        cardSliderIndicator.visibleRange = visibleRange;
                    } else if (position == last && cardSliderIndicator.swipeDirection == 1) {
                        // Reaching last while going forward slides it right by one, so 2..6
                        // becomes 3..7, unless last is already the final child.
                        if (last < cardSliderIndicator.getChildCount() - 1) {
                            int next = first + 1;
                            visibleRange = new IntRange(next, last + 1);
                        }
                        cardSliderIndicator.visibleRange = visibleRange;
                    }
                }
                // Each child gets the selected drawable at the new position and the default
                // drawable elsewhere; a missing drawable throws instead of being applied.
                int childCount = cardSliderIndicator.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    Drawable selectedIndicator = index == position ? cardSliderIndicator.getSelectedIndicator() : cardSliderIndicator.getDefaultIndicator();
                    if (selectedIndicator == null) {
                        i.l();
                        throw null;
                    }
                    CardSliderIndicator.setIndicatorDrawable(cardSliderIndicator, index, selectedIndicator);
                }
                // selectedPosition is written last because the direction checks above compare against the
                // previous selection.
                cardSliderIndicator.selectedPosition = position;
                return;
            case 2:
                try {
                    Iterator it = ((ArrayList) this.callbacks).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                // This kind only records the position in currentItem.
                CurrentItemHolder adapter = (CurrentItemHolder) this.callbacks;
                adapter.currentItem = position;
                return;
        }
    }

    /**
     * Unlike the no-argument constructor, kind 2 here requires the caller to pass an ArrayList of
     * OnPageChangeCallback.
     */
    public PageChangeDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.callbacks = obj;
    }
}
