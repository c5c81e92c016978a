// Stand-in for androidx core-splashscreen's SplashScreen.Impl31 (API 31+, where the platform draws the splash itself).
package splash;

import android.app.Activity;

import splashcompat.LegacySplashScreen;

/**
 * On API 31+ the system shows the splash window; install() only switches to the post-splash theme.
 */
public final class ModernSplashScreen extends LegacySplashScreen {
    public ModernSplashScreen(Activity activity) {
        super(activity);
    }
}
