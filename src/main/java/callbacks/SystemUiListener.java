package callbacks;

import android.view.View;

/**
 * Keeps the launch screen immersive below API 30: when the system bars come back, the flags are
 * set again.
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    /** mode: 1 is the only kind. */
    public SystemUiListener(int mode, View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(4102);
        }
    }
}
