/*
 * Intercepts the Back key on a dialog. Modes 0 and 1 step a WebView back through its history, and
 * any other mode passes the key to a BaseDialog, so the real type of the webView field depends on
 * mode. Keys other than Back return false, so the dialog handles them as usual.
 */
package com.jaltanix.customadstimer;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebView;

import dialogs.BaseDialog;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Held as Object because it is a WebView in modes 0 and 1 and a BaseDialog otherwise; if the
     * type does not match the mode, the cast in onKey throws ClassCastException.
     */
    public final Object webView;
    public final int mode;

    public BackKeyListener(Object webView, int mode) {
        this.mode = mode;
        this.webView = webView;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    WebView webView = (WebView) this.webView;
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    // Back is consumed even when there is no page to go back to, so Back never
                    // closes the dialog in this mode.
                    return true;
                }
                return false;
            }
            case 1: {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    WebView webView = (WebView) this.webView;
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    return true;
                }
                return false;
            }
            default: {
                BaseDialog baseDialog = (BaseDialog) this.webView;
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                baseDialog.handleBackPress();
                return true;
            }
        }
    }
}
