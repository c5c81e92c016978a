/*
 * Wraps the native ad placeholder layout. bind checks that the inflated view holds both required
 * children before wrapping it, and it throws rather than return a half-filled binding.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import views.ViewFinder;

/**
 * Binding of layout shimmer_native, the placeholder of a native ad while it loads.
 */
public final class ShimmerNativeBinding {
    public final RelativeLayout root;
    public final ShimmerFrameLayout shimmerNative;

    public ShimmerNativeBinding(RelativeLayout root, ShimmerFrameLayout shimmerNative) {
        this.root = root;
        this.shimmerNative = shimmerNative;
    }

    public static ShimmerNativeBinding bind(View view) {
        // id is reassigned before each lookup so the exception below names whichever view was
        // absent. The first view is only checked for presence and is not kept.
        int id = 2131362504;
        if (((LinearLayout) ViewFinder.childViewById(id, view)) != null) {
            id = 2131362746;
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewFinder.childViewById(id, view);
            if (shimmer != null) {
                // The view passed in must itself be the RelativeLayout root, or this cast throws
                // ClassCastException.
                return new ShimmerNativeBinding((RelativeLayout) view, shimmer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
