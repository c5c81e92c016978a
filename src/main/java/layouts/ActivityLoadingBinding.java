package layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the launch layout 0x7f0d001f: root, loading animation and status text.
 */
public final class ActivityLoadingBinding {
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;
    public final TextView statusView;

    /** mode: 21 is the only kind. */
    public ActivityLoadingBinding(ConstraintLayout rootLayout, LottieAnimationView animationView, TextView statusView, int mode) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.statusView = statusView;
    }
}
