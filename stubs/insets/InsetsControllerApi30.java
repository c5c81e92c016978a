// Stand-in for androidx core's WindowInsetsControllerCompat.Impl30 (core 1.5+), with platform calls.
package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * API 30+: the platform WindowInsetsController does the work.
 */
public final class InsetsControllerApi30 extends com.facebook.appevents.i {
    public final WindowInsetsController controller;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller, InsetsTarget target) {
        this.controller = controller;
    }

    @Override
    public void n() {
        controller.hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void A() {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
