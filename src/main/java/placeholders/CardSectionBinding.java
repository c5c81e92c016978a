package placeholders;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the home trending shimmer include: its root and six placeholder views.
 */
public final class CardSectionBinding {
    public ShimmerFrameLayout root;
    public View placeholder1;
    public View placeholder2;
    public View placeholder3;
    public View placeholder4;
    public View placeholder5;
    public View placeholder6;
}
