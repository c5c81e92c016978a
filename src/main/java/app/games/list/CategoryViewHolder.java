/*
 * Holds the views of an image-style category card, looked up by id once when CategoryAdapter
 * creates a row for layoutType 0. ImageLoadListener in mode 1 uses errorImage and overlayLayout to
 * switch the card to its failed look.
 */
package app.games.list;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CategoryViewHolder extends ViewHolder {

    /**
     * Glide loads the category image into this view.
     */
    public final ImageView categoryImage;

    // Shown when the category image fails to load
    public final ImageView errorImage;

    /**
     * Receives the tap that passes on the category's link; it is a different view from
     * overlayLayout.
     */
    public final ConstraintLayout cardLayout;

    // Hidden when the category image fails to load
    public final ConstraintLayout overlayLayout;

    /**
     * Shows the category name set during binding.
     */
    public final AppCompatTextView nameText;

    public CategoryViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131362470);
        F7.i.e(findViewById, "findViewById(...)");
        this.categoryImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131362473);
        F7.i.e(findViewById2, "findViewById(...)");
        this.errorImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(2131362321);
        F7.i.e(findViewById3, "findViewById(...)");
        this.cardLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(2131362320);
        F7.i.e(findViewById4, "findViewById(...)");
        this.overlayLayout = (ConstraintLayout) findViewById4;
        View findViewById5 = view.findViewById(2131362849);
        F7.i.e(findViewById5, "findViewById(...)");
        this.nameText = (AppCompatTextView) findViewById5;
    }
}
