/*
 * Holds its activity only through a WeakReference, so the observer does not keep a finished
 * activity alive; each global layout pass of the observed tree calls refresh.
 */
package observer;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Layout listener of an activity's root view, one per activity (AdSdkHelper.registerLayoutListener,
 * which nothing calls).
 */
public final class ActivityLayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A static map keyed by Integer, shared across all activities; its entries stay until they are
     * removed.
     */
    public static final HashMap<Integer, ActivityLayoutObserver> observers = new HashMap<>();

    public final AtomicBoolean registered = new AtomicBoolean(false);
    public final WeakReference<Activity> activityReference;

    public ActivityLayoutObserver(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public void refresh() {
    }

    @Override
    public void onGlobalLayout() {
        refresh();
    }
}
