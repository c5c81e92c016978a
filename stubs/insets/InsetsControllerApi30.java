// Stand-in for androidx core's WindowInsetsControllerCompat.Impl30 (package-private in core), with platform calls.
package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * API 30+: the platform WindowInsetsController does the work.
 */
public final class InsetsControllerApi30 extends InsetsController {
    public final WindowInsetsController controller;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller, InsetsTarget target) {
        this.controller = controller;
    }

    @Override
    public void hideSystemBars() {
        controller.hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void showTransientBarsBySwipe() {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
