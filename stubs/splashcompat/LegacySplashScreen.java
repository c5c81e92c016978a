// Stand-in for androidx core-splashscreen's SplashScreen.Impl (core-splashscreen does not link with aapt v1 here).
package splashcompat;

import android.app.Activity;
import android.util.TypedValue;

/**
 * install(): the activity leaves its splash theme for the theme its postSplashScreenTheme
 * attribute names; a theme without that attribute stays as it is.
 */
public class LegacySplashScreen {
    protected final Activity activity;

    public LegacySplashScreen(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && activity.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId);
        }
    }
}
