package tasks;

import android.app.Activity;

import callbacks.WebLinkCallback;

/**
 * WebLinkCallback as the trending screen creates it.
 */
public final class OpenGameTask extends WebLinkCallback {
    public OpenGameTask(Activity activity, int kind, String link) {
        super(activity, link, kind);
    }
}
