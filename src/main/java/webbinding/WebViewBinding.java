package webbinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.en;

/**
 * Binding of the WebView screen (layout 0x7f0d0021).
 */
public final class WebViewBinding {
    public final LinearLayout root;
    public final LinearLayout adContainer;
    public final ProgressBar progressBar;
    public final RelativeLayout bannerLayout;
    public final en shimmerBinding;
    public final WebView webView;

    public WebViewBinding(LinearLayout root, LinearLayout adContainer, ProgressBar progressBar, RelativeLayout bannerLayout, en shimmerBinding, WebView webView) {
        this.root = root;
        this.adContainer = adContainer;
        this.progressBar = progressBar;
        this.bannerLayout = bannerLayout;
        this.shimmerBinding = shimmerBinding;
        this.webView = webView;
    }
}
