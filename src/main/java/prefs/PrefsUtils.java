/*
 * Gives static access to one shared SharedPreferences, assigned from outside through the public
 * prefs field, plus connectivity and drawable helpers. The getters tolerate an unset field and
 * fall back to the empty string or false. The setters write through an editor with apply, which
 * updates memory at once and saves to disk in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

/**
 * The ad library's preferences ("<package>_preferences", set by AppDataUtils.initialize) and its
 * small helpers.
 */
public final class PrefsUtils {
    /**
     * Must be assigned before any put call: the setters dereference it directly and throw
     * NullPointerException while it is null.
     */
    public static SharedPreferences prefs;

    private PrefsUtils() {
    }

    /** The stored string, or "" when unset. */
    public static String getString(String key) {
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return prefs != null && prefs.getBoolean(key, false);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, so that case reads as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
