/*
 * Holds the views of a trending game row, looked up by id once when TrendingAdapter creates the
 * row. TrendingAdapter fills and colors these views, and ImageLoadListener in mode 3 reveals
 * errorImage on failure. TrendingClickListener reads lockIcon to tell locked rows from unlocked
 * ones.
 */
package app.games.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TrendingViewHolder extends ViewHolder {

    /**
     * Glide loads the game image into this view.
     */
    public final ImageView gameImage;

    // Shown when the game image fails to load
    public final ImageView errorImage;

    public final AppCompatTextView titleText;

    // Colored depending on whether the game is locked
    public final AppCompatTextView playText;

    public final AppCompatTextView subtitleText;

    /**
     * Only its background is tinted; the row's click listener sits on itemView, not on this view.
     */
    public final RelativeLayout playButton;

    /**
     * Visible means locked: TrendingAdapter sets it to VISIBLE or GONE on each bind, and
     * TrendingClickListener branches on it.
     */
    public final AppCompatImageView lockIcon;

    public TrendingViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131362477);
        F7.i.e(findViewById, "findViewById(...)");
        this.gameImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131362475);
        F7.i.e(findViewById2, "findViewById(...)");
        this.errorImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(2131362845);
        F7.i.e(findViewById3, "findViewById(...)");
        this.titleText = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(2131362857);
        F7.i.e(findViewById4, "findViewById(...)");
        this.playText = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(2131362844);
        F7.i.e(findViewById5, "findViewById(...)");
        this.subtitleText = (AppCompatTextView) findViewById5;
        View findViewById6 = view.findViewById(2131362695);
        F7.i.e(findViewById6, "findViewById(...)");
        this.playButton = (RelativeLayout) findViewById6;
        View findViewById7 = view.findViewById(2131362479);
        F7.i.e(findViewById7, "findViewById(...)");
        this.lockIcon = (AppCompatImageView) findViewById7;
    }
}
