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

import J7.c_2;
import P4.b_2;
import app.cardslider.IndicatorView;
import app.cardslider.PageChangeDispatcher;
import app.cardslider.RefreshTask;

/**
 * One dot per page of its pager (grey 6dp ovals, 4dp apart), the selected page's dot drawn darker.
 * A (indicatorsToShow) stays B, all dots.
 */
public class CardSliderIndicator extends LinearLayout {

    /** indicatorsToShow that shows every dot. */
    public static final int B = -1;

    /** The selected position. */
    public int t;
    /** The direction of the last move: 1 toward the end, 2 toward the start. */
    public int u;
    /** The dots shown when indicatorsToShow limits them. */
    public c_2 v_3;
    /** indicatorsToShow. */
    public int A = B;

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
        b();
    }

    /** Sets the dots up for the pager's pages and selects the pager's current page. */
    public void b() {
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
        t = 0;
        v_3 = b_2.j(0, A);
        pageChangeListener = new PageChangeDispatcher(this, 1);
        pageChangeListener.c(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(pageChangeListener);
    }

    /**
     * Draws the dot at index with drawable. With a limited indicatorsToShow only the dots in v_3
     * show, and one at its edge with more dots beyond is drawn at its IndicatorView's ratio.
     */
    public static void a(CardSliderIndicator indicator, int index, Drawable drawable) {
        View dot = indicator.getChildAt(index);
        Drawable.ConstantState state = drawable.getConstantState();
        dot.setBackground(state == null ? drawable : state.newDrawable(indicator.getResources()));
        if (indicator.A == B) {
            return;
        }
        c_2 shown = indicator.v_3;
        dot.setVisibility(index >= shown.n && index <= shown.t ? VISIBLE : GONE);
        boolean moreBeyond = (index == shown.n && index > 0) || (index == shown.t && index < indicator.getChildCount() - 1);
        float scale = moreBeyond ? ((IndicatorView) dot).ratio : 1f;
        dot.setScaleX(scale);
        dot.setScaleY(scale);
    }
}
