package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger;

/**
 * The ad library's preferences ("<package>_preferences", set by AppDataUtils.initialize) and its
 * small helpers.
 */
public final class PrefsUtils {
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
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static void log(String message) {
        Logger.log("CustomAds", message);
    }

    public static File createTempFile(Context context) {
        File dir = context.getCacheDir();
        if (dir == null) {
            return null;
        }
        for (int i = 0; i < 100; i++) {
            File file = new File(dir, ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-" + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static boolean copyToFile(File file, InputStream input) {
        try (OutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Logger.e("CustomAds", "Error copying to file: " + e.getMessage());
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        try (InputStream input = resources.openRawResource(id)) {
            return copyToFile(file, input);
        } catch (IOException | Resources.NotFoundException e) {
            return false;
        }
    }
}
