package bindings;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the home category shimmer include.
 */
public final class ShimmerSectionBinding {
    public final ShimmerFrameLayout root;

    public ShimmerSectionBinding(ShimmerFrameLayout root) {
        this.root = root;
    }
}
