package actions;

import android.app.Activity;

import callbacks.WebLinkCallback;

/**
 * WebLinkCallback as the all-categories screen creates it.
 */
public final class WebLinkTask extends WebLinkCallback {
    public WebLinkTask(Activity activity, int kind, String link) {
        super(activity, link, kind);
    }
}
