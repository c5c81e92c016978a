/*
 * Exercises home (MainActivity) against a local BackendServer: its lists, drawer and menu links,
 * the permission-then-consent order, opening a game, and the offline and error cases. Each test
 * starts the server and restores the launch state with HomeFixture.launched, then builds home and
 * runs the main looper through AppFixture.runFor or HomeFixture.drawn, since the list requests run
 * in the background and post their results back. The assertions read home's binding, the requests
 * the server recorded, GameCache, and Robolectric's records of started activities, dialogs and
 * logs.
 */
package com.cyrator.allgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import cache.GameCache;

import com.cyrator.allgames.activity.AllCategoryActivity;
import com.cyrator.allgames.activity.MainActivity;
import com.cyrator.allgames.activity.TrendingGamesActivity;
import com.cyrator.allgames.activity.WebViewActivity;
import com.cyrator.allgames.model.BannerListModel;

import databinding.ActivityMainBinding;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prefs.SharedPreferencesUtils;

/** Home (MainActivity): content, navigation, consent, opening a game, offline; list answers. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        HomeFixture.launched(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call builds a new MainActivity through setup, the full create, start and resume
     * sequence, which is how the cache test gets its second visit.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The offline and error tests rely on home keeping a list's shimmer visible while it has no
     * data for that list.
     */
    private static boolean shown(View shimmer) {
        return shimmer.getVisibility() == View.VISIBLE;
    }

    /**
     * -1 tells "no adapter yet" apart from an empty list, so a list that was never drawn fails the
     * count with a distinct value.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The banner page shown now. */
    private static View banner(ActivityMainBinding binding) {
        // The pager's pages sit in a RecyclerView two levels down (the first child of its first
        // child); the holder at the current item is the page on screen.
        RecyclerView pages = (RecyclerView) ((ViewGroup) binding.bannerPager.getChildAt(0)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(binding.bannerPager.getCurrentItem()).itemView;
    }

    /** Frames for the drawer's slide (Robolectric draws none, so the drawer's computeScroll is run here). */
    private static void slide(DrawerLayout drawer) {
        // Forty 20 ms steps give 800 ms of looper time; computeScroll advances the drawer's slide
        // on each step so it can settle open or closed.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void homeDrawsTheServerListsThenRedrawsThemFromTheCache() throws Exception {
        MainActivity home = home();
        HomeFixture.drawn(app, home);
        ActivityMainBinding b = home.mBinding;
        // Exactly one request per list; apiRequests sorts them because the three run in parallel
        // and arrive in any order.
        assertEquals(Arrays.asList("api/banner_list", "api/category_list", "api/game_list"), HomeFixture.apiRequests(server));
        assertFalse(shown(b.bannerShimmer.root) || shown(b.categoryShimmer.root) || shown(b.trendingShimmer.root));
        assertEquals(3, b.bannerPager.getAdapter().getItemCount());
        // Home shows four categories, three trending games, and six games in the drawer's
        // collection.
        assertEquals(4, count(b.categoryRecycler));
        assertEquals(3, count(b.trendingRecycler));
        assertEquals(6, count(b.drawerLayout.findViewById(R.id.rcvGameCollection)));

        // A second visit draws in onCreate from the cache, with no request.
        ActivityMainBinding again = home().mBinding;
        // Checked right after setup, before any looper run, so the lists must have been drawn
        // during creation from GameCache.
        assertFalse(shown(again.bannerShimmer.root) || shown(again.categoryShimmer.root) || shown(again.trendingShimmer.root));
        assertEquals(4, count(again.categoryRecycler));
        AppFixture.runFor(app, 500);
        // Half a second later the count is still three, so the second visit sent no request.
        assertEquals(3, HomeFixture.apiRequests(server).size());
    }

    @Test
    public void homeNavigation() throws Exception {
        MainActivity home = home();
        // Lets startup posts run, then clears started activities so each click below is read as
        // the next one started.
        AppFixture.runFor(app, 1000);
        shadowOf(app).clearNextStartedActivities();
        ActivityMainBinding b = home.mBinding;

        b.menuButton.performClick();
        slide(b.drawerLayout);
        assertTrue(b.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it and home stays.
        home.getOnBackPressedDispatcher().onBackPressed();
        slide(b.drawerLayout);
        assertFalse(b.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        b.tvViewAllCategories.performClick();
        assertEquals(AllCategoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        b.tvViewAllGames.performClick();
        assertEquals(TrendingGamesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.relShareApp.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        home.relMoreApps.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("search?q=pub:Cyrator"));
        home.relRateUs.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("details?id=" + app.getPackageName()));
        // Both links are clicked before checking; each getNextStartedActivity call takes the next
        // started intent in order.
        home.relPrivacyPolicy.performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        home.relTermNCondition.performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Both page addresses come from the app_data that launched wrote into the prefs, which
        // point at the test server.
        assertEquals(server.baseUrl() + "page/privacy.html", privacy.getStringExtra("Url"));
        assertFalse(privacy.getBooleanExtra("is_game_url", true));
        assertEquals(server.baseUrl() + "page/terms.html", terms.getStringExtra("Url"));

        // With the drawer closed, back finishes home.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void consentWaitsForTheNotificationPermissionAnswer() throws Exception {
        MainActivity home = home();
        AppFixture.runFor(app, 300);
        // 300 ms is enough for home to ask for the notification permission with request code 101.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // The answer (here a refusal) starts the consent check; no consent form is required, so
        // home stays as it is: nothing is opened or shown over it.
        shadowOf(app).clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED.
        home.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{-1});
        // runFor returns null when no activity started in the 300 ms.
        assertNull(AppFixture.runFor(app, 300));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());
    }

    @Test
    public void bannerCategoryAndUnlockedGameOpenThePlayer() throws Exception {
        MainActivity home = home();
        HomeFixture.drawn(app, home);
        // The extra half second after drawing gives the placement's interstitial time to load
        // before the first tap.
        AppFixture.runFor(app, 500);
        ActivityMainBinding b = home.mBinding;
        String base = server.baseUrl();
        // Targets: the banner page on screen, the second category and the third trending row; the
        // banner's link is read from GameCache at the pager's current position, the other two are
        // fixed pages on the server.
        View[] taps = {banner(b), b.categoryRecycler.getChildAt(1), b.trendingRecycler.getChildAt(2)};
        String[] links = {((BannerListModel.BannerListModelItem) GameCache.banners.get(b.bannerPager.getCurrentItem())).getLink(),
                base + "game/puzzle.html", base + "game/turbo_racer.html"};
        for (int i = 0; i < taps.length; i++) {
            shadowOf(app).clearNextStartedActivities();
            taps[i].performClick();
            // The placement's interstitial (once loaded: loader, show, close) runs before the player opens.
            Intent game = AppFixture.runFor(app, 2500);
            assertEquals(WebViewActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(links[i], game.getStringExtra("Url"));
            assertTrue(game.getBooleanExtra("is_game_url", false));
        }
        // At least one of the three taps showed the interstitial, as the ad's log line shows.
        assertTrue(ShadowLog.getLogsForTag("CustomInterstitialAd").stream().anyMatch(log -> log.msg.startsWith("InterstitialAd is show.")));
    }

    @Test
    public void offlineTheShimmersStayAndTheReturningNetworkReloadsOnce() throws Exception {
        // Offline before home is built, so its creation sees no network and sends no request.
        HomeFixture.online(app, false);
        MainActivity home = home();
        ActivityMainBinding b = home.mBinding;
        AppFixture.runFor(app, 500);
        assertTrue(shown(b.bannerShimmer.root) && shown(b.categoryShimmer.root) && shown(b.trendingShimmer.root));
        // A dialog is up while there is no network.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(HomeFixture.apiRequests(server).isEmpty());

        HomeFixture.online(app, true);
        // The broadcast tells home the network is back, which starts the loads that drawn waits
        // for.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HomeFixture.drawn(app, home);
        // A second broadcast once online and loaded must not load again: the count stays three.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppFixture.runFor(app, 500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, HomeFixture.apiRequests(server).size());
        assertFalse(shown(b.bannerShimmer.root) || shown(b.categoryShimmer.root) || shown(b.trendingShimmer.root));
    }

    @Test
    public void anErrorAnswerLeavesTheShimmersAndDrawsNothing() throws Exception {
        // app_domain now points under missing/, so each of the three list requests gets an error
        // answer.
        SharedPreferencesUtils.preferences.edit().putString("app_domain", server.baseUrl() + "missing/").commit();
        ActivityMainBinding b = home().mBinding;
        // Waits until all three requests reached the server, then half a second more for the
        // answers to be handled.
        HomeFixture.until(app, () -> HomeFixture.apiRequests(server).size() == 3);
        AppFixture.runFor(app, 500);
        assertTrue(shown(b.bannerShimmer.root) && shown(b.categoryShimmer.root) && shown(b.trendingShimmer.root));
        assertNull(b.categoryRecycler.getAdapter());
        assertNull(b.trendingRecycler.getAdapter());
        // Nothing was cached either, so a later visit would not draw from stale data.
        assertTrue(GameCache.banners.isEmpty() && GameCache.categories.isEmpty() && GameCache.games.isEmpty());
    }
}
