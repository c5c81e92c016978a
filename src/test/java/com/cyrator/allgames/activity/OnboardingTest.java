/*
 * Checks the onboarding screen: its two pages, the indicator drawables and progress for each page,
 * the native ad slot, and the step to the home screen. The intro Intent is taken from a real
 * launch so the screen starts as the app starts it. idle advances the main looper in small steps
 * with short real sleeps so background work can finish, shownTitle reads the title of the pager's
 * current fragment, and assertPage checks both indicator backgrounds and the progress value
 * together.
 */
package com.cyrator.allgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.anythink.nativead.api.ATNativeAdView;
import com.cyrator.allgames.AppFixture;
import com.cyrator.allgames.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The onboarding screen, its page indicator rule and its native slot. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnboardingTest {
    /**
     * Drawable resource ids; assertPage passes them to ContextCompat.getDrawable and compares the
     * results with the indicators' backgrounds.
     */
    private static final int ACTIVE_DOT = 2131231194;
    private static final int INACTIVE_DOT = 2131231195;
    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        AppFixture.startProviders(app);
        AppFixture.seed(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each step is 50 ms of looper time plus 10 ms of real sleep, so idle(1000) runs 20 steps.
     */
    private void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The title of the pager's current page (FragmentPagerAdapter tags its fragments by position). */
    private static String shownTitle(IntroActivity activity) {
        ViewPager pager = activity.binding.viewPager;
        String tag = "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem();
        // findFragmentByTag finds only a page the pager has already created, and requireView needs
        // its view to exist.
        TextView title = activity.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.tvIntroTitle);
        // A height above zero needs real layout, which the fixed screen qualifiers make possible.
        assertTrue(title.getHeight() > 0);
        return title.getText().toString();
    }

    private void assertPage(IntroActivity activity, int activeDot, int inactiveDot, int progress) {
        // getDrawable may return a new instance each time, so the drawables are compared by shared
        // constant state instead of identity.
        assertSame(ContextCompat.getDrawable(activity, activeDot).getConstantState(),
                activity.binding.firstIndicator.getBackground().getConstantState());
        assertSame(ContextCompat.getDrawable(activity, inactiveDot).getConstantState(),
                activity.binding.secondIndicator.getBackground().getConstantState());
        assertEquals(progress, activity.binding.progressIndicator.getProgress());
    }

    @Test
    public void onboardingShowsTwoPagesThenOpensHome() throws Exception {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent intro = null;
        // Same polling bound as the launch tests: up to 200 rounds until the launcher starts the
        // intro screen.
        for (int i = 0; i < 200 && intro == null; i++) {
            idle(50);
            intro = shadowOf(app).getNextStartedActivity();
        }
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        idle(1000);
        assertEquals(app.getString(2131886360), shownTitle(activity));
        // On the first page the first indicator is active and the progress is 1.
        assertPage(activity, ACTIVE_DOT, INACTIVE_DOT, 1);
        ViewGroup nativeSlot = activity.findViewById(R.id.llNativeAdContainer);
        // A filled slot holds the SDK's native ad view as its first child.
        assertTrue(nativeSlot.getChildAt(0) instanceof ATNativeAdView);

        activity.findViewById(R.id.ivNext).performClick();
        idle(1000);
        assertEquals(app.getString(2131886361), shownTitle(activity));
        assertPage(activity, INACTIVE_DOT, ACTIVE_DOT, 2);

        // On the last page ivNext leaves onboarding and does not move the pager further.
        activity.findViewById(R.id.ivNext).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is told it comes from the launch flow.
        assertTrue(home.getBooleanExtra("is_from_splash", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineNativeSlotHidesWithReason() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the native slot gives up before any request, hides its shimmer and logs why.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();

        assertEquals(View.GONE, activity.binding.nativeAdLayout.shimmerNative.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("CustomNativeAd").stream()
                .anyMatch(log -> log.msg.equals("NativeAd not requested. No internet connection")));
    }
}
