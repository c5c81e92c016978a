/*
 * Holds the views of the web page screen: the WebView, the progress bar that
 * NavigationWebViewClient shows and hides while pages load, and the banner area with its ad
 * container and shimmer placeholder.
 */
package webbinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import bindings.ShimmerBannerAdBinding;

/**
 * Binding of the WebView screen (layout 0x7f0d0021).
 */
public final class WebViewBinding {
    public final LinearLayout root;
    public final LinearLayout adContainer;
    public final ProgressBar progressBar;
    public final RelativeLayout bannerLayout;
    /**
     * Nested binding of the included shimmer banner layout.
     */
    public final ShimmerBannerAdBinding shimmerBinding;
    public final WebView webView;

    public WebViewBinding(LinearLayout root, LinearLayout adContainer, ProgressBar progressBar, RelativeLayout bannerLayout, ShimmerBannerAdBinding shimmerBinding, WebView webView) {
        this.root = root;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.bannerLayout = bannerLayout;
        this.shimmerBinding = shimmerBinding;
        this.webView = webView;
    }
}
