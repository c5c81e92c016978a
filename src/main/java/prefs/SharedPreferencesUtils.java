package prefs;

import android.content.SharedPreferences;

/**
 * Holds the app preferences (the file named after the package). MyApplication sets it at start;
 * the screens, adapters, dialogs and AdConfigTask read it.
 */
public final class SharedPreferencesUtils {
    public static SharedPreferences preferences;

    private SharedPreferencesUtils() {
    }
}
