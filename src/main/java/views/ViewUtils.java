package views;

import android.app.Activity;
import android.view.View;

/** The root view of an activity's window, or null. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View getRootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
