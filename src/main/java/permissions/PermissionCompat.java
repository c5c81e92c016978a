/*
 * Static wrapper around ContextCompat.checkSelfPermission that returns PERMISSION_GRANTED or
 * PERMISSION_DENIED for one permission name. The private constructor blocks instances.
 */
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission check (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED).
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
