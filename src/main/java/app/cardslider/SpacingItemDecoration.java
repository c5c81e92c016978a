/*
 * Puts the same gap between the pages of a CardSliderViewPager by giving each item half the
 * spacing on both sides along the pager's orientation, so neighbouring items end up a full spacing
 * apart.
 */
package app.cardslider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;


public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final CardSliderViewPager pager;
    public final float spacing;

    public SpacingItemDecoration(CardSliderViewPager cardSliderViewPager, float spacing) {

        this.pager = cardSliderViewPager;
        this.spacing = spacing;
    }

    // Splits the spacing evenly on both sides along the pager's orientation.
    @Override // RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Orientation 0 gets left and right offsets, and any other value gets top and bottom;
        // spacing 15 gives 7 on each side because the cast truncates 7.5.
        if (this.pager.getOrientation() == 0) {
            rect.left = (int) (this.spacing / 2);
            rect.right = (int) (this.spacing / 2);
            rect.top = 0;
            rect.bottom = 0;
            return;
        }
        rect.top = (int) (this.spacing / 2);
        rect.bottom = (int) (this.spacing / 2);
        rect.left = 0;
        rect.right = 0;
    }
}
