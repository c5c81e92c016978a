package app.games.list;

import com.bumptech.glide.load.engine.GlideException;

import android.graphics.drawable.Drawable;

import P1.e_2;
import com.bumptech.glide.request.target.Target;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Reacts to image load results for the four list holder types; only a failure changes any view.
 */
public final class ImageLoadListener implements e_2 {
    // 0: banner, 1: category, 2: category icon, 3: trending game
    public final int mode;
    public final ViewHolder holder;

    /**
     * mode must match the holder's class (0 BannerViewHolder, 1 CategoryViewHolder, 2
     * CategoryIconViewHolder, other TrendingViewHolder), or the casts throw.
     */
    public ImageLoadListener(ViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    // Called when the image failed to load
    @Override // P1.e_2
    public final boolean b(GlideException exception, Target target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                F7.i.f(target, "target");
                ((BannerViewHolder) this.holder).badgeImage.setVisibility(0);
                // Every mode returns the incoming isFirstResource flag unchanged.
                return isFirstResource;
            case 1:
                F7.i.f(target, "target");
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) this.holder;
                categoryViewHolder.badgeImage.setVisibility(0);
                // A category failure also hides the overlay (8 is GONE) besides showing the badge
                // (0 is VISIBLE).
                categoryViewHolder.overlayLayout.setVisibility(8);
                return isFirstResource;
            case 2:
                F7.i.f(target, "target");
                ((CategoryIconViewHolder) this.holder).badgeImage.setVisibility(0);
                return isFirstResource;
            default:
                F7.i.f(target, "target");
                ((TrendingViewHolder) this.holder).badgeImage.setVisibility(0);
                return isFirstResource;
        }
    }

    // Called when the image is ready
    @Override // P1.e_2
    public final void a(Object resource, int dataSource, Object model) {
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) resource;
                F7.i.f(model, "model");
                s0.a_2.m(dataSource, "dataSource");
                return;
            case 1:
                Drawable drawable2 = (Drawable) resource;
                F7.i.f(model, "model");
                s0.a_2.m(dataSource, "dataSource");
                return;
            case 2:
                Drawable drawable3 = (Drawable) resource;
                F7.i.f(model, "model");
                s0.a_2.m(dataSource, "dataSource");
                return;
            default:
                Drawable drawable4 = (Drawable) resource;
                F7.i.f(model, "model");
                s0.a_2.m(dataSource, "dataSource");
                return;
        }
    }
}
