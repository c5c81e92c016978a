/*
 * Checks the interstitial shown before a game opens from the categories screen under the
 * Interstitial_Categories placement. With a network ad a loader dialog shows, the ad plays, the
 * game opens and a new ad is preloaded, and a 30 s timer from the configuration lets the next link
 * open at once. Without the loader the ad shows immediately and the game opens when it closes.
 * With the placement off a house ad dialog counts down before its close button appears; skipped
 * cases open the game at once and log the reason.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.anythink.interstitial.api.ATInterstitial;
import com.cyrator.allgames.activity.AllCategoryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsUtils;

/** The interstitial before a game opens from the categories screen (Interstitial_Categories). */
public class AdInterstitialTest extends AdTestBase {
    private AllCategoryActivity categories() {
        // Each call builds a new categories screen.
        return screen(AllCategoryActivity.class, new Intent()).get();
    }

    private String link() {
        return server.baseUrl() + "game/a.html";
    }

    @Test
    public void networkInterstitialShowsThenTheTimerHoldsTheNextOne() throws Exception {
        launch(s -> s);
        AllCategoryActivity screen = categories();
        // The launch already preloaded this ad.
        ATInterstitial first = CustomAds.interstitialAd;
        assertTrue(first.isAdReady());

        screen.openWebLink(link());
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // The game waits until the ad has been shown.
        assertNull(gameOpened());
        idle(1000);
        // After showing, the ad is no longer ready.
        assertFalse(first.isAdReady());
        assertEquals(link(), gameOpened());
        idle(500);
        assertFalse(loader.isShowing());
        ATInterstitial next = CustomAds.interstitialAd;
        // A fresh ad object replaces the shown one and is loaded ready.
        assertNotSame(first, next);
        assertTrue(next.isAdReady());

        // Within the config's 30 s the game opens at once and the next ad waits.
        screen.openWebLink(link());
        // No new loader dialog appears while the timer runs.
        assertSame(loader, ShadowDialog.getLatestDialog());
        assertEquals(link(), gameOpened());
        assertTrue(next.isAdReady());

        // After 30 s the timer has run out, so the next link shows an ad again.
        idle(30000);
        screen.openWebLink(link());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1500);
        assertFalse(next.isAdReady());
        assertEquals(link(), gameOpened());
    }

    @Test
    public void withoutTheLoaderTheAdsCloseOpensTheGame() throws Exception {
        launch(s -> s.replace("\"show_loader_before_inter_ad\": true", "\"show_loader_before_inter_ad\": false"));
        AllCategoryActivity screen = categories();
        ATInterstitial ad = CustomAds.interstitialAd;
        Dialog before = ShadowDialog.getLatestDialog();
        screen.openWebLink(link());
        assertFalse(ad.isAdReady());
        // The game is still waiting for the ad to close.
        assertNull(gameOpened());
        idle(100);
        assertEquals(link(), gameOpened());
        // No loader dialog was created in this mode.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void houseInterstitialCountsDownThenClosesToTheGame() throws Exception {
        // Turning the placement off makes the custom house interstitial show instead.
        launch(off("Interstitial_Categories"));
        AllCategoryActivity screen = categories();
        screen.openWebLink(link());
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(server.baseUrl() + "page/ad.html", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Sponsored", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        // The page's host gets no stored login: only the stored server's host would.
        List<String> auth = new ArrayList<>();
        WebView page = dialog.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onReceivedHttpAuthRequest(page, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                auth.add("proceed");
            }

            @Override
            public void cancel() {
                auth.add("cancel");
            }
        }, "127.0.0.1", "ads");
        assertEquals(List.of("cancel"), auth);
        TextView countdown = dialog.findViewById(R.id.txtTimer);
        View close = dialog.findViewById(R.id.ivLinkOut);
        // The countdown shows a single digit from 1 to 5 while the close button stays hidden.
        assertTrue(countdown.getText().toString().matches("[1-5]"));
        assertEquals(View.GONE, close.getVisibility());
        assertNull(gameOpened());

        // After 5 s the countdown is gone and the close button appears.
        idle(5000);
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
        // Closing clears the full-screen flag so later ads are not blocked.
        assertFalse(CustomAds.fullScreenAdShowing);
        assertEquals(link(), gameOpened());
        assertTrue(CustomAds.interstitialAd.isAdReady());
    }

    @Test
    public void skippedInterstitialsOpenTheGameAtOnceWithTheReason() throws Exception {
        launch(off("Interstitial_Categories"));
        AllCategoryActivity screen = categories();
        Dialog before = ShadowDialog.getLatestDialog();
        online(false);
        // Offline comes first; once back online the timer started by the house ad shown at launch
        // holds the ad, and then premium wins.
        assertSkipped(screen, "InterstitialAd(Custom) is not show. No internet connection");
        online(true);
        assertSkipped(screen, "CustomInterstitialAd not show. Timer is running");
        PrefsUtils.putBoolean("is_premium_user", true);
        assertSkipped(screen, "InterstitialAd is not show. Premium User");
        // No skipped case opened a dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private void assertSkipped(AllCategoryActivity screen, String reason) {
        screen.openWebLink(link());
        assertEquals(reason, said("CustomInterstitialAd"));
        assertEquals(link(), gameOpened());
    }
}
