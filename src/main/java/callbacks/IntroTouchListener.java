package callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.cyrator.allgames.activity.IntroActivity;

/**
 * Touches on the onboarding screen outside the pager: a finished tap counts as a click on the
 * screen, and the touch is left to the views as usual.
 */
public final class IntroTouchListener implements View.OnTouchListener {
    public final IntroActivity activity;

    public IntroTouchListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return false;
    }
}
