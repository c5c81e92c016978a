/*
 * Groups the views of the all-categories screen: the back button, the category list, the container
 * an ad goes into and the shimmer placeholder binding for a native ad. The constructor only stores
 * what it is given; no view is looked up here.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Binding of the all-categories screen (layout 0x7f0d001c).
 */
public final class ActivityAllCategoryBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final LinearLayout adContainer;
    public final RecyclerView recyclerView;
    public final ShimmerNativeBinding nativeAdLayout;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int kind;

    public ActivityAllCategoryBinding(ConstraintLayout root, AppCompatImageView backButton, LinearLayout adContainer, RecyclerView recyclerView, ShimmerNativeBinding nativeAdLayout, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.nativeAdLayout = nativeAdLayout;
        this.kind = kind;
    }
}
