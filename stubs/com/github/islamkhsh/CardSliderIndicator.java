// Stands in for CardSliderIndicator of the CardSlider library (com.github.islamkhsh), which is not served: written
// from this app's callers and its app/cardslider pieces (IndicatorView dots, PageChangeDispatcher kind 1,
// RefreshTask kind 0), as a LinearLayout of dots following a CardSliderViewPager.
package com.github.islamkhsh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.cardslider.IndicatorView;
import app.cardslider.PageChangeDispatcher;
import app.cardslider.RefreshTask;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * One dot per page of its pager (grey 6dp ovals, 4dp apart), the selected page's dot drawn darker.
 * indicatorsToShow stays UNLIMITED_INDICATORS, all dots.
 */
public class CardSliderIndicator extends LinearLayout {

    /** indicatorsToShow that shows every dot. */
    public static final int UNLIMITED_INDICATORS = -1;

    /** The selected position. */
    public int selectedPosition;
    /** The direction of the last move: 1 toward the end, 2 toward the start. */
    public int swipeDirection;
    /** The dots shown when indicatorsToShow limits them. */
    public IntRange visibleRange;
    /** How many dots show at most. */
    public int indicatorsToShow = UNLIMITED_INDICATORS;

    private final Drawable defaultIndicator;
    private final Drawable selectedIndicator;
    private final int indicatorMargin;
    private CardSliderViewPager viewPager;
    private RecyclerView.Adapter adapter;
    private PageChangeDispatcher pageChangeListener;

    // A change in the pages sets the dots up again.
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            new RefreshTask(CardSliderIndicator.this, 0).refresh();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public CardSliderIndicator(Context context) {
        this(context, null);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorMargin = (int) (4 * density);
        defaultIndicator = dot(Color.LTGRAY, density);
        selectedIndicator = dot(Color.DKGRAY, density);
    }

    private static Drawable dot(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize((int) (6 * density), (int) (6 * density));
        return drawable;
    }

    public Drawable getDefaultIndicator() {
        return defaultIndicator;
    }

    public Drawable getSelectedIndicator() {
        return selectedIndicator;
    }

    /** Follows viewPager from now on. */
    public void setViewPager(CardSliderViewPager viewPager) {
        this.viewPager = viewPager;
        setupIndicators();
    }

    /** Sets the dots up for the pager's pages and selects the pager's current page. */
    public void setupIndicators() {
        if (viewPager == null) {
            return;
        }
        if (pageChangeListener != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        RecyclerView.Adapter pages = viewPager.getAdapter();
        if (adapter != pages) {
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            if (pages != null) {
                pages.registerAdapterDataObserver(dataObserver);
            }
            adapter = pages;
        }
        removeAllViews();
        int count = pages == null ? 0 : pages.getItemCount();
        int size = Math.max(defaultIndicator.getIntrinsicWidth(), selectedIndicator.getIntrinsicWidth());
        for (int index = 0; index < count; index++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginStart(indicatorMargin / 2);
            params.setMarginEnd(indicatorMargin / 2);
            addView(new IndicatorView(this, getContext()), params);
        }
        selectedPosition = 0;
        visibleRange = RangesKt.until(0, indicatorsToShow);
        pageChangeListener = new PageChangeDispatcher(this, 1);
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(pageChangeListener);
    }

    /**
     * Draws the dot at index with drawable. With a limited indicatorsToShow only the dots in
     * visibleRange show, and one at its edge with more dots beyond is drawn at its IndicatorView's ratio.
     */
    public static void setIndicatorDrawable(CardSliderIndicator indicator, int index, Drawable drawable) {
        View dot = indicator.getChildAt(index);
        Drawable.ConstantState state = drawable.getConstantState();
        dot.setBackground(state == null ? drawable : state.newDrawable(indicator.getResources()));
        if (indicator.indicatorsToShow == UNLIMITED_INDICATORS) {
            return;
        }
        IntRange shown = indicator.visibleRange;
        dot.setVisibility(index >= shown.getFirst() && index <= shown.getLast() ? VISIBLE : GONE);
        boolean moreBeyond = (index == shown.getFirst() && index > 0) || (index == shown.getLast() && index < indicator.getChildCount() - 1);
        float scale = moreBeyond ? ((IndicatorView) dot).ratio : 1f;
        dot.setScaleX(scale);
        dot.setScaleY(scale);
    }
}
