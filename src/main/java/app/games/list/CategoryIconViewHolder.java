/*
 * Holds the views of an icon-style category row, looked up by id once when CategoryAdapter creates
 * the row, so that binding and ImageLoadListener in mode 2 can use them directly.
 */
package app.games.list;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CategoryIconViewHolder extends ViewHolder {
    /**
     * Glide loads the category icon into this view.
     */
    public final AppCompatImageView iconImage;
    public final AppCompatTextView nameText;
    // Shown when the icon fails to load
    public final AppCompatImageView errorImage;
    /**
     * Root of the row; CategoryAdapter attaches the link click listener to it.
     */
    public final RelativeLayout rootLayout;

    /**
     * Each lookup is cast to the declared widget type, so a different widget type in the layout
     * makes construction throw.
     */
    public CategoryIconViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131362471);
        F7.i.e(findViewById, "findViewById(...)");
        this.iconImage = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(2131362850);
        F7.i.e(findViewById2, "findViewById(...)");
        this.nameText = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(2131362474);
        F7.i.e(findViewById3, "findViewById(...)");
        this.errorImage = (AppCompatImageView) findViewById3;
        View findViewById4 = view.findViewById(2131362684);
        F7.i.e(findViewById4, "findViewById(...)");
        this.rootLayout = (RelativeLayout) findViewById4;
    }
}
