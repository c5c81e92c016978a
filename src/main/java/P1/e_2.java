package P1;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestListener for the list images: b() hears a failed load, a() a ready image with its
 * DataSource as ordinal + 1.
 */
public interface e_2 extends RequestListener<Drawable> {

    boolean b(GlideException exception, Target target, boolean isFirstResource);

    void a(Object resource, int dataSource, Object model);

    @Override
    default boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return b(exception, target, isFirstResource);
    }

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        a(resource, dataSource == null ? 0 : dataSource.ordinal() + 1, model);
        // false lets Glide put the image into its view
        return false;
    }
}
