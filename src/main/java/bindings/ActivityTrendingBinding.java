/*
 * Groups the views of the trending games screen in the same shape as the all-categories binding:
 * back button, games list, ad container and a shimmer placeholder binding for a native ad. The
 * constructor only stores its arguments.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Binding of the trending games screen (layout 0x7f0d0020).
 */
public final class ActivityTrendingBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final LinearLayout adContainer;
    /**
     * The RecyclerView that lists the games.
     */
    public final RecyclerView gamesList;
    public final ShimmerNativeBinding shimmerBinding;
    public final int kind;

    public ActivityTrendingBinding(ConstraintLayout root, AppCompatImageView backButton, LinearLayout adContainer, RecyclerView gamesList, ShimmerNativeBinding shimmerBinding, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.gamesList = gamesList;
        this.shimmerBinding = shimmerBinding;
        this.kind = kind;
    }
}
