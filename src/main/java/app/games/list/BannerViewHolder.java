/*
 * Holds the three views of a banner row, found once by id when the row is created so that binding
 * and the image listener can reach them directly.
 */
package app.games.list;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BannerViewHolder extends ViewHolder {
    /**
     * Glide loads the banner image into this view.
     */
    public final ImageView bannerImage;

    // Shown when the banner image fails to load
    public final ImageView errorImage;

    /**
     * Receives the click listener that passes on the banner's link.
     */
    public final ConstraintLayout rootLayout;

    public BannerViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131362469);
        F7.i.e(findViewById, "findViewById(...)");
        this.bannerImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131362472);
        F7.i.e(findViewById2, "findViewById(...)");
        this.errorImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(2131362319);
        F7.i.e(findViewById3, "findViewById(...)");
        this.rootLayout = (ConstraintLayout) findViewById3;
    }
}
