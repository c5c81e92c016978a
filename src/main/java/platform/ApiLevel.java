/*
 * Reports whether the device runs Android 8.0 (API 26) or later.
 */
package platform;

import android.os.Build;

/** API level check of OneDimensionalWriter.checkInstantApp. */
public final class ApiLevel {
    private ApiLevel() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
