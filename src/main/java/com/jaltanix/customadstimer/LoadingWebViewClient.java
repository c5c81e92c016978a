/*
 * Drives a progress bar and an optional message view while pages load in a WebView. It answers
 * HTTP login prompts with stored credentials, but only for the stored host.
 */
package com.jaltanix.customadstimer;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.url.AdSdkHelper;
import prefs.PrefsUtils;

public final class LoadingWebViewClient extends WebViewClient {
    /**
     * Must be assigned before the first page loads, because both page callbacks use it without a
     * null check.
     */
    public ProgressBar progressBar;
    public TextView messageView;
    /**
     * A one-shot switch: the next page start shows the message and clears the flag, so later
     * starts hide it.
     */
    public boolean showOnStart;

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.progressBar.setVisibility(0);
        if (this.showOnStart) {
            this.showOnStart = false;
            TextView view = this.messageView;
            if (view != null) {
                view.setVisibility(0);
            }
        } else {
            TextView view2 = this.messageView;
            if (view2 != null) {
                view2.setVisibility(8);
            }
        }
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String url) {
        super.onPageCommitVisible(webView, url);
        // Both views are hidden once the page's first content is visible.
        this.progressBar.setVisibility(8);
        TextView view = this.messageView;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // The stored login is sent to the stored server alone; any other host is refused.
        if (!AdSdkHelper.isProxyHost(host)) {
            httpAuthHandler.cancel();
            return;
        }
        // The credentials are read from preferences under the keys user_name and password.
        httpAuthHandler.proceed(PrefsUtils.getString("user_name"), PrefsUtils.getString("password"));
    }
}
