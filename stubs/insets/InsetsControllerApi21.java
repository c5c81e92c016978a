// Stand-in for androidx core's WindowInsetsControllerCompat.Impl20 (package-private in core), with platform calls.
package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Below API 30: system UI visibility flags on the decor view.
 */
public class InsetsControllerApi21 extends InsetsController {
    public final Window window;

    public InsetsControllerApi21(Window window, InsetsTarget target) {
        this.window = window;
    }

    @Override
    public void hideSystemBars() {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void showTransientBarsBySwipe() {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility((decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_IMMERSIVE)
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
