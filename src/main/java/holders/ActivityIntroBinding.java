/*
 * Plain holder of the onboarding screen's views, with mutable public fields that stay null until
 * IntroActivity assigns each one; nothing here inflates or looks up views.
 */
package holders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import bindings.ShimmerNativeBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of the onboarding layout 0x7f0d001d, filled field by field by IntroActivity.
 */
public final class ActivityIntroBinding {
    public ConstraintLayout root;
    public ConstraintLayout mainLayout;
    public AppCompatImageView nextButton;
    public LinearLayout adContainer;
    public CircularProgressIndicator progressIndicator;
    /**
     * A nested binding for the shimmer native-ad placeholder, not a single view, so its own views
     * are reached through it.
     */
    public ShimmerNativeBinding nativeAdLayout;
    public View firstIndicator;
    public View secondIndicator;
    public ViewPager viewPager;
}
