// Stands in for CardSliderViewPager of the CardSlider library (com.github.islamkhsh), which is not served: written
// from this app's callers and its app/cardslider pieces, as a FrameLayout holding an androidx ViewPager2 (final there).
package com.github.islamkhsh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.cardslider.PageChangeDispatcher;
import app.cardslider.StoreProvider;

/**
 * A pager of cards. Layout attributes: auto_slide_time (seconds; STOP_AUTO_SLIDING or none = no auto
 * sliding) and cardSlider_indicator (id of the CardSliderIndicator that follows it).
 */
public class CardSliderViewPager extends FrameLayout {

    /** auto_slide_time that stops the auto sliding. */
    public static final int STOP_AUTO_SLIDING = -1;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable slideTask = this::showNextPage;
    private int autoSlideTime = STOP_AUTO_SLIDING;
    private int indicatorId = View.NO_ID;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            TypedArray values = attribute(context, attrs, "auto_slide_time");
            autoSlideTime = values.getInt(0, STOP_AUTO_SLIDING);
            values.recycle();
            values = attribute(context, attrs, "cardSlider_indicator");
            indicatorId = values.getResourceId(0, View.NO_ID);
            values.recycle();
        }
        // Every page selection starts the auto-slide timer again.
        viewPager.registerOnPageChangeCallback(new PageChangeDispatcher(new StoreProvider(this, 0), 0));
    }

    /** The value of the app attribute called name that attrs sets (read at index 0). */
    private static TypedArray attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(id == 0 ? null : attrs, new int[] {id});
    }

    /** Shows the adapter's pages, hands the pager to its indicator and starts the auto-slide timer. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        viewPager.setAdapter(adapter);
        View indicator = indicatorId == View.NO_ID ? null : getRootView().findViewById(indicatorId);
        if (indicator instanceof CardSliderIndicator) {
            ((CardSliderIndicator) indicator).setViewPager(this);
        }
        restartAutoSliding();
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager.getAdapter();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public int getOrientation() {
        return viewPager.getOrientation();
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.unregisterOnPageChangeCallback(callback);
    }

    /** (Re)starts the auto-slide timer: auto_slide_time seconds from now the next page shows. */
    public void restartAutoSliding() {
        handler.removeCallbacks(slideTask);
        if (autoSlideTime != STOP_AUTO_SLIDING) {
            handler.postDelayed(slideTask, autoSlideTime * 1000L);
        }
    }

    // The last page goes back to the first.
    private void showNextPage() {
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current == adapter.getItemCount() - 1 ? 0 : current + 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager.getAdapter() != null) {
            restartAutoSliding();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slideTask);
        super.onDetachedFromWindow();
    }
}
