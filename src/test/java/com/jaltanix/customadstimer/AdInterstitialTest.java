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
import android.webkit.WebView;
import android.widget.TextView;

import com.anythink.interstitial.api.ATInterstitial;
import com.cyrator.allgames.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsUtils;

/** J13: the interstitial before a game opens from home (Interstitial_Home). */
public class AdInterstitialTest extends AdTestBase {
    private MainActivity home() {
        MainActivity home = screen(MainActivity.class, new Intent()).get();
        gameOpened();
        return home;
    }

    private String link() {
        return server.baseUrl() + "game/a.html";
    }

    @Test
    public void networkInterstitialShowsThenTheTimerHoldsTheNextOne() throws Exception {
        launch(s -> s);
        MainActivity home = home();
        ATInterstitial first = CustomAds.interstitialAd;
        assertTrue(first.isAdReady());

        home.openWebLinkWithAd(link());
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        assertNull(gameOpened());
        idle(1000);
        assertFalse(first.isAdReady());
        assertEquals(link(), gameOpened());
        idle(500);
        assertFalse(loader.isShowing());
        ATInterstitial next = CustomAds.interstitialAd;
        assertNotSame(first, next);
        assertTrue(next.isAdReady());

        // Within the config's 30 s the game opens at once and the next ad waits.
        home.openWebLinkWithAd(link());
        assertSame(loader, ShadowDialog.getLatestDialog());
        assertEquals(link(), gameOpened());
        assertTrue(next.isAdReady());

        idle(30000);
        home.openWebLinkWithAd(link());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1500);
        assertFalse(next.isAdReady());
        assertEquals(link(), gameOpened());
    }

    @Test
    public void withoutTheLoaderTheAdsCloseOpensTheGame() throws Exception {
        launch(s -> s.replace("\"show_loader_before_inter_ad\": true", "\"show_loader_before_inter_ad\": false"));
        MainActivity home = home();
        ATInterstitial ad = CustomAds.interstitialAd;
        Dialog before = ShadowDialog.getLatestDialog();
        home.openWebLinkWithAd(link());
        assertFalse(ad.isAdReady());
        assertNull(gameOpened());
        idle(100);
        assertEquals(link(), gameOpened());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void houseInterstitialCountsDownThenClosesToTheGame() throws Exception {
        launch(off("Interstitial_Home"));
        MainActivity home = home();
        home.openWebLinkWithAd(link());
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(server.baseUrl() + "page/ad.html", shadowOf((WebView) dialog.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("Sponsored", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        TextView countdown = dialog.findViewById(R.id.txtTimer);
        View close = dialog.findViewById(R.id.ivLinkOut);
        idle(1500);
        assertEquals("3", countdown.getText().toString());
        assertEquals(View.GONE, close.getVisibility());
        assertNull(gameOpened());

        idle(3500);
        assertEquals(View.GONE, countdown.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(CustomAds.timerActive);
        assertEquals(link(), gameOpened());
        assertTrue(CustomAds.interstitialAd.isAdReady());
    }

    @Test
    public void skippedInterstitialsOpenTheGameAtOnceWithTheReason() throws Exception {
        launch(off("Interstitial_Home"));
        MainActivity home = home();
        Dialog before = ShadowDialog.getLatestDialog();
        online(false);
        assertSkipped(home, "InterstitialAd(Custom) is not show. No internet connection");
        online(true);
        assertSkipped(home, "CustomInterstitialAd not show. Timer is running");
        PrefsUtils.putBoolean("is_premium_user", true);
        assertSkipped(home, "InterstitialAd is not show. Premium User");
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private void assertSkipped(MainActivity home, String reason) {
        home.openWebLinkWithAd(link());
        assertEquals(reason, said("CustomInterstitialAd"));
        assertEquals(link(), gameOpened());
    }
}
