package shimmer;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the home banner shimmer include.
 */
public final class ShimmerFrameBinding {
    public final ShimmerFrameLayout root;

    public ShimmerFrameBinding(ShimmerFrameLayout root) {
        this.root = root;
    }
}
