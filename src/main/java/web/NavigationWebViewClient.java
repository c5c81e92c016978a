package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrator.allgames.activity.WebViewActivity;

/**
 * WebViewClient of the page mode (privacy policy, terms): links open inside the viewer, and the
 * screen's progress bar shows while a page loads.
 */
public final class NavigationWebViewClient extends WebViewClient {
    public final WebViewActivity activity;
    public final int kind;

    public NavigationWebViewClient(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        this.activity.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }
}
