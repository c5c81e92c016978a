package logging;

import android.util.Log;

/** Log output of the app and its ad library. */
public class Logger {
    protected Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
