/*
 * Drives the all-categories and trending screens along the route a user takes to reach them. Each
 * test starts a local BackendServer, restores the launch state with HomeFixture.launched, then
 * viewAll builds home, waits until its lists are drawn, clicks one of the two "view all" links and
 * builds the activity from the intent home started. The main looper then runs for a second so the
 * screen's own loads and ad can finish. The screen's list, native ad, row tap and back button are
 * checked in that order. assertOpensGame and assertNativeShown hold the checks both screens share.
 */
package com.cyrator.allgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.list.TrendingViewHolder;

import backend.BackendServer;

import com.cyrator.allgames.activity.AllCategoryActivity;
import com.cyrator.allgames.activity.MainActivity;
import com.cyrator.allgames.activity.TrendingGamesActivity;
import com.cyrator.allgames.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The all-categories and trending-games screens, reached from home's "view all" as the user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class GameListScreensTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own server,
     * started in setUp and stopped in tearDown.
     */
    private final BackendServer server = new BackendServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // This must come before any activity is built: it seeds app_data and the prefs the screens
        // read, and resets the shared statics an earlier test may have left.
        HomeFixture.launched(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home loads the lists, then its "view all" (categories or games) opens the screen. */
    private <T extends Activity> T viewAll(Class<T> screen, boolean categories) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFixture.drawn(app, home);
        // Activities started while home loaded are dropped, so the next started activity read
        // below is the one the view-all click opened.
        shadowOf(app).clearNextStartedActivities();
        (categories ? home.mBinding.tvViewAllCategories : home.mBinding.tvViewAllGames).performClick();
        T activity = Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
        // One second of looper time lets the screen's background requests and its native ad post
        // their results back.
        AppFixture.runFor(app, 1000);
        return activity;
    }

    /** The row's tap goes through the placement's interstitial, then the player opens the link in game mode. */
    private void assertOpensGame(View row, String link) throws Exception {
        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        // 2500 ms leaves room for the interstitial to load, show and close before the player
        // starts; runFor returns null if nothing started, which fails the next line.
        Intent game = AppFixture.runFor(app, 2500);
        assertEquals(WebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(link, game.getStringExtra("Url"));
        assertTrue(game.getBooleanExtra("is_game_url", false));
    }

    private static void assertNativeShown(ViewGroup container, View shimmer) {
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    @Test
    public void allCategoriesScreen() throws Exception {
        AllCategoryActivity screen = viewAll(AllCategoryActivity.class, true);
        RecyclerView grid = screen.binding.recyclerView;
        // The whole list, where home shows only part of it, laid out two per row.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertNativeShown(screen.binding.adContainer, screen.binding.nativeAdLayout.shimmerNative);
        // In a two-span grid the fourth laid-out child is the right cell of the second row; its
        // link is built from the server's base URL because app_data points the app at that server.
        assertOpensGame(grid.getChildAt(3), server.baseUrl() + "game/sports.html");
        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void trendingScreen() throws Exception {
        TrendingGamesActivity screen = viewAll(TrendingGamesActivity.class, false);
        RecyclerView list = screen.binding.gamesList;
        assertEquals(6, list.getAdapter().getItemCount());
        for (int row = 0; row < 3; row++) {
            TrendingViewHolder holder = (TrendingViewHolder) list.findViewHolderForAdapterPosition(row);
            // Of the first three rows, only rows 0 and 1 show the lock icon.
            assertEquals(row < 2 ? View.VISIBLE : View.GONE, holder.lockIcon.getVisibility());
        }
        assertNativeShown(screen.binding.adContainer, screen.binding.shimmerBinding.shimmerNative);
        // The third row, the one without a lock icon, is the one tapped.
        assertOpensGame(list.getChildAt(2), server.baseUrl() + "game/turbo_racer.html");
        screen.binding.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
