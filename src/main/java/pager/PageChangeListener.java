/*
 * Implementers supply only updatePageIndicator. onPageSelected forwards the selected position to
 * it, and the two scroll callbacks default to doing nothing.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager listener whose page-selected body is updatePageIndicator.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    void updatePageIndicator(int position);

    @Override
    default void onPageSelected(int position) {
        updatePageIndicator(position);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
