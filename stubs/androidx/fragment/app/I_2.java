// Stand-in for androidx core's WindowCompat.setDecorFitsSystemWindows under the name R8 gave it (core 1.5+; core 1.3.2 links here).
package androidx.fragment.app;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * z(window, fits): whether the window's content is laid out inside the system bars.
 */
public final class I_2 {
    private I_2() {
    }

    public static void z(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            View decorView = window.getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(decorFitsSystemWindows
                    ? decorView.getSystemUiVisibility() & ~flags
                    : decorView.getSystemUiVisibility() | flags);
        }
    }
}
