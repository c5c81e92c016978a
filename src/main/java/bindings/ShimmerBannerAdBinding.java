package bindings;

import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout shimmer_banner_ad, the placeholder of the banner ad under the game page.
 */
public final class ShimmerBannerAdBinding {
    public final RelativeLayout root;
    public final ShimmerFrameLayout shimmerBannerAd;

    public ShimmerBannerAdBinding(RelativeLayout root, ShimmerFrameLayout shimmerBannerAd) {
        this.root = root;
        this.shimmerBannerAd = shimmerBannerAd;
    }
}
