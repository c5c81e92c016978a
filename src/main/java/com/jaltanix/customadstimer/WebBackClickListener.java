/*
 * Click handler that moves a WebView back one page when it has history and otherwise does nothing;
 * both modes act the same, and the mode 0 branch only returns earlier.
 */
package com.jaltanix.customadstimer;

import android.view.View;
import android.webkit.WebView;

public final class WebBackClickListener implements View.OnClickListener {

    public final int mode;
    public final WebView webView;

    public WebBackClickListener(WebView webView, int mode) {
        this.mode = mode;
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (this.webView.canGoBack()) {
                    this.webView.goBack();
                    return;
                }
                return;
            default:
                if (this.webView.canGoBack()) {
                    this.webView.goBack();
                }
        }
    }
}
