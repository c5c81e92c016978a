/*
 * Opens WebViewActivity directly with the Url and is_game_url extras and checks its two modes:
 * game mode with settings, progress bar, HTTP login, banner ad and forwarded lifecycle; page mode
 * with in-view links and back through history. Robolectric loads no pages, so each test takes the
 * WebViewClient from ShadowWebView and calls its callbacks by hand. The FeatureQueries shadow
 * records every WebViewFeature query, which the proxy test counts to see when the app asks for
 * PROXY_OVERRIDE. The last test covers reloading after the network returns.
 */
package com.cyrator.allgames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewFeature;

import backend.BackendServer;

import com.cyrator.allgames.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import prefs.PrefsUtils;

/** The WebView player (game mode) and page viewer (page mode), its proxy rule, and loadPage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewPlayerTest.FeatureQueries.class)
public class WebViewPlayerTest {
    /** Records which WebView features the app asks about; answers as WebViewFeature does here (no WebView provider). */
    @Implements(WebViewFeature.class)
    public static class FeatureQueries {
        /**
         * Static, so it outlives a test; setUp clears it before each one.
         */
        static final List<String> asked = new ArrayList<>();

        @Implementation
        protected static boolean isFeatureSupported(String feature) {
            asked.add(feature);
            // Every feature is reported unsupported.
            return false;
        }
    }

    private final BackendServer server = new BackendServer();
    private Application app;
    private String game;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        HomeFixture.launched(app, server);
        // A game page on the test server, used by every test that opens game mode.
        game = server.baseUrl() + "game/space_runner.html";
        FeatureQueries.asked.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<WebViewActivity> open(String url, boolean isGame) {
        // The two extras the activity reads: the page to load and which mode to use.
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("Url", url).putExtra("is_game_url", isGame);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    @Test
    public void gameMode() throws Exception {
        // Stored before opening, since the auth callback below reads the login and the host from
        // these prefs.
        PrefsUtils.putString("user_name", "player");
        PrefsUtils.putString("password", "secret");
        PrefsUtils.putString("server_url", "127.0.0.1:8888");
        ActivityController<WebViewActivity> controller = open(game, true);
        WebViewActivity player = controller.get();
        WebView web = player.binding.webView;
        ShadowWebView shadow = shadowOf(web);
        assertEquals(game, shadow.getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getUseWideViewPort()
                && settings.getLoadWithOverviewMode() && settings.supportZoom());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());

        WebViewClient client = shadow.getWebViewClient();
        client.onPageStarted(web, game, null);
        assertEquals(View.VISIBLE, player.binding.progressBar.getVisibility());
        client.onPageCommitVisible(web, game);
        assertEquals(View.GONE, player.binding.progressBar.getVisibility());
        String[] login = new String[3];
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                login[0] = username;
                login[1] = password;
            }

            @Override
            public void cancel() {
                login[2] = "cancelled";
            }
        };
        client.onReceivedHttpAuthRequest(web, handler, "127.0.0.1", "games");
        assertArrayEquals(new String[]{"player", "secret", null}, login);
        // Another host gets no login.
        login[0] = null;
        login[1] = null;
        // The handler's fields are reset first so this call is judged alone: a host other than
        // server_url's gets cancel.
        client.onReceivedHttpAuthRequest(web, handler, "games.example", "games");
        assertArrayEquals(new String[]{null, null, "cancelled"}, login);

        // Half a second lets the banner ad load: one view in the container and the shimmer hidden.
        AppFixture.runFor(app, 500);
        assertEquals(1, player.binding.adContainer.getChildCount());
        assertEquals(View.GONE, player.binding.shimmerBinding.shimmerBannerAd.getVisibility());

        // The activity forwards its lifecycle to the WebView: pause, resume and destroy all
        // reached it.
        controller.pause().stop().destroy();
        assertTrue(shadow.wasOnPauseCalled() && shadow.wasOnResumeCalled() && shadow.wasDestroyCalled());
    }

    @Test
    public void pageModeKeepsLinksAndGoesBackThroughTheHistory() throws Exception {
        String privacy = server.baseUrl() + "page/privacy.html";
        String terms = server.baseUrl() + "page/terms.html";
        WebViewActivity viewer = open(privacy, false).get();
        WebView web = viewer.binding.webView;
        ShadowWebView shadow = shadowOf(web);
        // Page mode shows no banner area.
        assertEquals(View.GONE, viewer.binding.bannerLayout.getVisibility());
        // Robolectric's WebView keeps no history of its own: each page the viewer loads is entered here.
        shadow.pushEntryToHistory(privacy);
        // true means the viewer handles the link itself and loads it in the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, terms));
        assertEquals(terms, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(terms);

        viewer.getOnBackPressedDispatcher().onBackPressed();
        // The first back goes back one page in the WebView instead of finishing.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(viewer.isFinishing());
        viewer.getOnBackPressedDispatcher().onBackPressed();
        // The second back finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void proxyOverrideIsAskedForOnlyWithStartServerAndServerUrl() {
        // Three opens: start_server alone, start_server with server_url, then server_url with
        // start_server off; only the middle one asks about PROXY_OVERRIDE, once.
        PrefsUtils.putBoolean("start_server", true);
        open(game, true);
        PrefsUtils.putString("server_url", "127.0.0.1:8888");
        open(game, true);
        PrefsUtils.putBoolean("start_server", false);
        open(game, true);
        assertEquals(1, FeatureQueries.asked.size());
        assertEquals(WebViewFeature.PROXY_OVERRIDE, FeatureQueries.asked.get(0));
    }

    @Test
    public void offlineTheBannerHidesAndThePageReloadsWhenTheNetworkReturns() throws Exception {
        // Offline before opening, so the banner ad is never requested.
        HomeFixture.online(app, false);
        WebViewActivity player = open(game, true).get();
        WebView web = player.binding.webView;
        assertEquals(View.GONE, player.binding.shimmerBinding.shimmerBannerAd.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("CustomBannerAd").stream()
                .anyMatch(log -> log.msg.equals("BannerAd not requested. No internet connection")));
        web.loadUrl("about:blank"); // what the failed load left on screen

        HomeFixture.online(app, true);
        // The reconnect broadcast makes the player load the game URL again, replacing about:blank
        // as the last loaded page.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppFixture.runFor(app, 300);
        assertEquals(game, shadowOf(web).getLastLoadedUrl());
    }
}
