package callbacks;

import logging.Logger;

/**
 * Told when the WebView proxy override is in place.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Logger.log("WebViewActivity", "Proxy override set.");
    }
}
