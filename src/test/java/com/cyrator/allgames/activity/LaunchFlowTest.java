/*
 * Drives the launcher activity under Robolectric against a local BackendServer and checks which
 * screen it opens and what it stores. setUp starts the server, the providers and the seeded
 * preferences, then resets static CustomAds and AppDataUtils fields so ads or the update-link flag
 * left by one test cannot steer the next one. launch builds a fresh LoadingActivity, and
 * waitForNextScreen polls the main looper until the activity either starts another screen or shows
 * a dialog. seedUpdate rewrites the cached app_data before a launch, which is how the
 * update-prompt tests pick the offered version and link.
 */
package com.cyrator.allgames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.cyrator.allgames.AppFixture;
import com.cyrator.allgames.R;
import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.CustomAds;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prefs.PrefsUtils;
import prefs.SharedPreferencesUtils;

/** Launch, the update prompt and real-time Remote Config, from the launcher activity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * JUnit creates a new instance for each test, so each test starts and stops its own server.
     */
    private final BackendServer server = new BackendServer();
    private Application app;
    private ActivityController<LoadingActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        AppFixture.startProviders(app);
        AppFixture.seed(app, server);
        // These are static fields, so they outlive the activity and the test, and must be cleared
        // before every launch.
        AppDataUtils.updateLinkOpened = false;
        CustomAds.splashAd = null;
        CustomAds.interstitialAd = null;
        CustomAds.splashLoadAllowed = true;
        CustomAds.interstitialLoadAllowed = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the launcher and runs until it starts another screen (returned) or shows a dialog (null). */
    private Intent launch() throws Exception {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // tests can pause and resume it and check isFinishing.
        controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        return waitForNextScreen();
    }

    private Intent waitForNextScreen() throws Exception {
        // Up to 200 rounds, each of 50 ms of looper time plus 20 ms of real sleep, so about 10 s
        // of simulated time and 14 s of wall time; the real sleep gives work on other threads,
        // such as requests to the server, time to finish.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A started Intent ends the wait and is returned; a dialog that is showing ends it
            // with null, which callers read as "a prompt is up". A dialog that was already
            // dismissed does not count.
            if (next != null || (dialog != null && dialog.isShowing())) {
                return next;
            }
            Thread.sleep(20);
        }
        // fail throws, so the return below is never reached.
        fail("the launch screen neither went on nor showed a dialog");
        return null;
    }

    /** Seeds app_data with this update_app object (null: leave the seeded one). */
    private void seedUpdate(JSONObject updateApp) throws Exception {
        // Starts from the server's own app_data for its base URL, so every field except update_app
        // matches what the seed wrote.
        JSONObject appData = new JSONObject(BackendServer.appDataJson(server.baseUrl()));
        appData.put("update_app", updateApp);
        // The file name is the package name plus "_preferences"; commit writes synchronously, so
        // the next launch reads the new value.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("app_data", appData.toString()).commit();
    }

    /**
     * For example, update(9, pkg) gives version 9, update_message "Version 9 is out." and
     * redirect_link pkg; a null link leaves redirect_link out.
     */
    private static JSONObject update(int version, String link) throws Exception {
        JSONObject update = new JSONObject().put("version", version).put("update_message", "Version " + version + " is out.");
        return link == null ? update : update.put("redirect_link", link);
    }

    @Test
    public void launchStoresConfigPreloadsAdsAndOpensOnboarding() throws Exception {
        Map<String, String> remote = new HashMap<>();
        remote.put("user_name", "lobby7");
        remote.put("password", "31415926");
        remote.put("is_premium_user", "true");
        // These values are what the Remote Config fetch returns during the launch.
        AppFixture.remoteConfig().setRemoteValues(remote);
        Intent next = launch();

        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        assertEquals(server.baseUrl(), PrefsUtils.getString("store_domain"));
        assertTrue(PrefsUtils.getString("ad_data_ids").contains("test_interstitial_1"));
        assertTrue(PrefsUtils.getString("show_key_of_ads").contains("Native_On_Boarding"));
        assertTrue(PrefsUtils.getBoolean("show_interstitial_ad"));
        // 5 comes from the seeded configuration, not from the remote values above.
        assertEquals(5, PrefsUtils.prefs.getInt("close_time", 0));
        assertEquals("lobby7", PrefsUtils.getString("user_name"));
        assertEquals("31415926", PrefsUtils.getString("password"));
        // The remote value "true" for is_premium_user is set above, yet the stored flag must stay
        // false.
        assertFalse(PrefsUtils.getBoolean("is_premium_user"));
        SharedPreferences appPrefs = SharedPreferencesUtils.preferences;
        assertEquals(server.baseUrl(), appPrefs.getString("app_domain", ""));
        assertEquals(server.baseUrl() + "page/privacy.html", appPrefs.getString("privacy_policy", ""));
        assertTrue(appPrefs.getBoolean("is_lock_games", false));
        // The launch preloads the splash ad and the interstitial into these static fields, which
        // setUp cleared.
        assertNotNull(CustomAds.splashAd);
        assertNotNull(CustomAds.interstitialAd);
    }

    /** Offline, Remote Config is skipped and the cached app data carries the launch on. */
    @Test
    public void offlineLaunchTakesCachedAppData() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the launch takes its offline branch.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Intent next = launch();

        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl(), PrefsUtils.getString("store_domain"));
        assertEquals(server.baseUrl(), SharedPreferencesUtils.preferences.getString("app_domain", ""));
        // This exact log line shows that the cached app_data was used instead of a fetch.
        assertTrue(ShadowLog.getLogsForTag("CustomAds").stream()
                .anyMatch(log -> log.msg.equals("App data not get From APP URL : No Internet Connection.")));
        // No splash ad is loaded when offline.
        assertNull(CustomAds.splashAd);
    }

    @Test
    public void realtimeUpdateIsActivatedIntoAdPrefs() throws Exception {
        // Launching first registers the real-time listener; the values set afterwards act as a
        // server-side change.
        launch();
        Map<String, String> changed = new HashMap<>();
        changed.put("close_time", "12");
        changed.put("title", "Ads by partners");
        AppFixture.remoteConfig().setRemoteValues(changed);
        // Idling delivers the update and lets it activate into the ad preferences.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(12, PrefsUtils.prefs.getInt("close_time", 0));
        assertEquals("Ads by partners", PrefsUtils.getString("title"));
    }

    @Test
    public void updatePromptOpensStoreChecksAgainOnReturnAndCloses() throws Exception {
        // The package name as the link leads to the store URL checked below.
        seedUpdate(update(9, app.getPackageName()));
        // null from launch means a dialog, the update prompt, is showing.
        assertNull(launch());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 9 is out.", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // ivAdImage is the prompt's update button: it opens the store page and dismisses the
        // dialog.
        dialog.findViewById(R.id.ivAdImage).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());

        // Coming back from the store resumes the activity, which checks again and shows a new
        // prompt instead of reusing the old one.
        controller.pause().resume();
        assertNull(waitForNextScreen());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);

        // ivCancel closes the prompt and continues the launch to onboarding.
        again.findViewById(R.id.ivCancel).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(again.isShowing());
        assertTrue(controller.get().isFinishing());
    }

    /** Only a version above this build's 8, with message and link, shows the prompt; a link opens as a web page. */
    @Test
    public void updateVersionRule() throws Exception {
        // Version 8 is not above the build's 8, so no prompt appears.
        seedUpdate(update(8, "www.example.com/allgames"));
        assertEquals(IntroActivity.class.getName(), launch().getComponent().getClassName());

        // Version 10 without a link shows no prompt either.
        seedUpdate(update(10, null));
        assertEquals(IntroActivity.class.getName(), launch().getComponent().getClassName());

        seedUpdate(update(10, "www.example.com/allgames"));
        assertNull(launch());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivAdImage).performClick();
        assertEquals("http://www.example.com/allgames", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
