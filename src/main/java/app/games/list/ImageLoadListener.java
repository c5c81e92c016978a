/*
 * Reacts to Glide load results for every list row type, with mode telling it which holder type it
 * was given. On failure it reveals the holder's error image, and for category cards it also hides
 * the overlay. On success it changes no views and returns false, leaving display to Glide. A new
 * listener is created on each bind and keeps the holder it was built with.
 */
package app.games.list;

import com.bumptech.glide.load.engine.GlideException;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageLoadListener implements RequestListener {
    // 0: banner, 1: category, 2: category icon, 3: trending game
    public final int mode;
    /**
     * Cast according to mode, so the adapter must pass the holder type that matches the mode it
     * picks, or the callback throws.
     */
    public final ViewHolder holder;

    public ImageLoadListener(ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    // Called when the image failed to load
    @Override // RequestListener.onLoadFailed
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        // Every branch returns isFirstResource unchanged. Glide treats true as the failure being
        // handled and then skips the target's own failure handling.
        switch (this.mode) {
            case 0:
                F7.i.f(target, "target");
                ((BannerViewHolder) this.holder).errorImage.setVisibility(0);
                return isFirstResource;
            case 1:
                F7.i.f(target, "target");
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.holder;
                // 0 is View.VISIBLE and 8 is View.GONE, so the card shows its error image and
                // drops the overlay from the layout.
                categoryViewHolder.errorImage.setVisibility(0);
                categoryViewHolder.overlayLayout.setVisibility(8);
                return isFirstResource;
            case 2:
                F7.i.f(target, "target");
                ((CategoryIconViewHolder) this.holder).errorImage.setVisibility(0);
                return isFirstResource;
            // Any mode other than 0 to 2 is treated as a trending game row; TrendingAdapter passes
            // 3.
            default:
                F7.i.f(target, "target");
                ((TrendingViewHolder) this.holder).errorImage.setVisibility(0);
                return isFirstResource;
        }
    }

    // Called when the image is ready
    @Override // RequestListener.onResourceReady
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                F7.i.f(model, "model");
                F7.i.f(dataSource, "dataSource");
                // false lets Glide put the image into its view
                return false;
            case 1:
                Drawable drawable2 = (Drawable) resource;
                F7.i.f(model, "model");
                F7.i.f(dataSource, "dataSource");
                return false;
            case 2:
                Drawable drawable3 = (Drawable) resource;
                F7.i.f(model, "model");
                F7.i.f(dataSource, "dataSource");
                return false;
            default:
                Drawable drawable4 = (Drawable) resource;
                F7.i.f(model, "model");
                F7.i.f(dataSource, "dataSource");
                return false;
        }
    }
}
