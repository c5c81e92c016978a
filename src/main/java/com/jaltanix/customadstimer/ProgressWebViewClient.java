/*
 * Shows a WebView's progress bar from page start until the page's content first becomes visible.
 * It answers HTTP login prompts with stored credentials for the stored host only. Two modes, set
 * by which constructor is used, give the same behaviour. Mode 1 is built with a progress bar and
 * tolerates a null one. Mode 0 leaves the bar unset, so it must be assigned before any page loads.
 */
package com.jaltanix.customadstimer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.url.AdSdkHelper;
import prefs.PrefsUtils;

public final class ProgressWebViewClient extends WebViewClient {
    /**
     * 0 from the no-argument constructor, 1 from the progress-bar constructor. Every switch treats
     * any other value like 1.
     */
    public final int mode;
    public ProgressBar progressBar;

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                super.onPageStarted(webView, url, bitmap);
                // No null check in mode 0: the field must be set by then.
                this.progressBar.setVisibility(0);
                return;
            default:
                super.onPageStarted(webView, url, bitmap);
                ProgressBar progressBar = this.progressBar;
                // Mode 1 skips the bar when it is null, so loading continues without progress
                // display.
                if (progressBar != null) {
                    progressBar.setVisibility(0);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String url) {
        switch (this.mode) {
            case 0:
                super.onPageCommitVisible(webView, url);
                // 8 is View.GONE, so the hidden bar takes up no layout space.
                this.progressBar.setVisibility(8);
                return;
            default:
                F7.i.f(webView, "view");
                F7.i.f(url, "url");
                super.onPageCommitVisible(webView, url);
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.mode) {
            case 0:
                // Both modes defer to the default handling, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            default:
                F7.i.f(webView, "view");
                F7.i.f(webResourceRequest, "request");
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // The stored login is sent to the stored server alone; any other host is refused.
        if (!AdSdkHelper.isProxyHost(host)) {
            httpAuthHandler.cancel();
            return;
        }
        // The host check above has already run for both modes. Both then send the same stored
        // user_name and password.
        switch (this.mode) {
            case 0:
                httpAuthHandler.proceed(PrefsUtils.getString("user_name"), PrefsUtils.getString("password"));
                return;
            default:
                F7.i.f(webView, "view");
                F7.i.f(httpAuthHandler, "handler");
                F7.i.f(host, "host");
                F7.i.f(realm, "realm");
                Handler handler = AppDataUtils.mainHandler;
                httpAuthHandler.proceed(PrefsUtils.getString("user_name"), PrefsUtils.getString("password"));
                return;
        }
    }

    /**
     * Mode 1 with the given bar, which may be null.
     */
    public ProgressWebViewClient(ProgressBar progressBar) {
        this.mode = 1;
        this.progressBar = progressBar;
    }

    /**
     * Mode 0 with no bar; assign progressBar before loading pages.
     */
    public ProgressWebViewClient() {
        this.mode = 0;
    }
}
