/*
 * Drives the whole app under Robolectric against a local BackendServer. Each step waits on the
 * main looper through the until helper. The test checks the rating dialogs in order, the review
 * the server receives and the refresh count on the home list.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickGuard;
import backend.BackendServer;
import cache.GameCache;
import com.cyrator.allgames.AppFixture;
import com.cyrator.allgames.R;
import com.cyrator.allgames.activity.IntroActivity;
import com.cyrator.allgames.activity.LoadingActivity;
import com.cyrator.allgames.activity.MainActivity;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SharedPreferencesUtils;

/** A locked game on home, through the review intro, the rate dialog and the feedback form, unlocks the list. */
@RunWith(RobolectricTestRunner.class)
public class RatingFlowTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        AppFixture.startProviders(app);
        AppFixture.seed(app, server);
        RatingStarsHelper.ratingLevel = 3; // left by an earlier dialog: a new one starts from no rating
        // ClickGuard.lastClickTime is static and outlives earlier tests in the same JVM, so it is
        // pushed into the past before the first taps here.
        ClickGuard.lastClickTime = -1000L;
        // The game caches are static too; clearing them makes home load its lists from the seeded
        // server.
        GameCache.banners.clear();
        GameCache.categories.clear();
        GameCache.games.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ratingALockedGameSendsTheReviewAndUnlocksTheList() throws Exception {
        // The app as it starts: launcher -> onboarding (two taps) -> home with the backend's lists.
        Robolectric.buildActivity(LoadingActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Each screen is built from the intent the previous one started, so the real navigation
        // path is followed.
        Activity intro = Robolectric.buildActivity(IntroActivity.class, nextStarted(IntroActivity.class)).setup().get();
        intro.findViewById(R.id.ivNext).performClick();
        intro.findViewById(R.id.ivNext).performClick();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        RecyclerView rows = home.get().mBinding.trendingRecycler;
        until(() -> rows.getChildCount() == 3);
        // A one-element array lets the anonymous observer increment a counter the test can read.
        int[] refreshes = {0};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        // Row 0 is locked and row 2 is not, matching the first-two-of-every-five pattern.
        assertEquals(View.VISIBLE, lockIcon(rows, 0));
        assertEquals(View.GONE, lockIcon(rows, 2));

        rows.getChildAt(0).performClick();
        Dialog introDialog = ShadowDialog.getLatestDialog();
        assertTrue(shown(introDialog));
        introDialog.findViewById(R.id.txtHomeTitle).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(shown(rate) && !shown(introDialog));
        // Sending with no stars chosen only shows the choose-a-rating hint toast.
        rate.findViewById(R.id.txSend).performClick();
        assertEquals(app.getString(R.string.please_choose_rating), toastText());
        // At most one hint a second: a second tap at once shows none, a tap a second later shows it again.
        rate.findViewById(R.id.txSend).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // Advances the looper clock by a full second so the next tap is outside the hint window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        rate.findViewById(R.id.txSend).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        rate.findViewById(R.id.lavStar4).performClick();
        // Four stars plus send sets the unlock flag and triggers exactly one list refresh.
        rate.findViewById(R.id.txSend).performClick();
        assertTrue(SharedPreferencesUtils.preferences.getBoolean("is_games_unlocked", false));
        assertEquals(1, refreshes[0]);

        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(shown(form) && !shown(rate));
        // Both boxes are checked, but the server's hint holds only "Bugs", and the reason text
        // arrives trimmed.
        form.findViewById(R.id.cbBugs).performClick();
        form.findViewById(R.id.cbOther).performClick();
        ((EditText) form.findViewById(R.id.etReasonOther)).setText("  Levels load slowly ");
        form.findViewById(R.id.txtSave).performClick();
        // Sending is asynchronous, so the test polls until the server has a review and the success
        // toast is up.
        until(() -> !server.reviews().isEmpty() && toastText().equals(app.getString(R.string.review_submitted)));
        Map<String, String> review = server.reviews().get(0);
        assertEquals("1001", review.get("app_id"));
        assertEquals("4", review.get("rating"));
        assertEquals("Levels load slowly", review.get("review"));
        assertEquals("Bugs", review.get("hint"));
        assertEquals(app.getString(R.string.review_submitted), toastText());
        assertEquals(View.GONE, lockIcon(rows, 0));

        // Home refreshes its list once when the user comes back to it.
        home.pause().resume();
        // The second pause and resume adds no refresh, so the count goes from 1 to 2, not 3.
        home.pause().resume();
        assertEquals(2, refreshes[0]);
    }

    private Intent nextStarted(Class<?> screen) throws InterruptedException {
        Intent[] started = {null};
        // The assignment inside the condition stores the intent that ends the wait.
        until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * A dialog counts as shown only if it is showing and its decor view is also visible.
     */
    private static boolean shown(Dialog dialog) {
        return dialog.isShowing() && dialog.getWindow().getDecorView().getVisibility() == View.VISIBLE;
    }

    private static int lockIcon(RecyclerView rows, int position) {
        // Idling first lets pending binds run, so the view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(0x7f0a02af).getVisibility();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts use a custom layout, so the text is read from its txtToast view.
        return ((TextView) toast.getView().findViewById(R.id.txtToast)).getText().toString();
    }

    /**
     * Polls at most 400 times, each advancing the looper 50 ms and sleeping 20 ms of real time so
     * server threads can answer. That is up to 20 s simulated and about 8 s real. On timeout it
     * returns quietly, and the caller's next assertion reports the failure.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
