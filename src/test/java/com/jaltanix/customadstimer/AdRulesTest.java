/*
 * Tests the ad id fallback order through the app's own log lines and the static network indexes in
 * CustomAds, and the two AdSdkHelper parsers shouldShowAd and loadAdTimerIds. The fallback test
 * launches twice with configs whose ids are blanked by regex, runs home, a background and return,
 * and the game screen, then reads the logs and indexes. The parser test writes prefs directly and
 * needs no launch.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.url.AdSdkHelper;

import com.cyrator.allgames.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import prefs.PrefsUtils;

/** The rules the ads rest on: the ad id fallback order, shouldShowAd and loadAdTimerIds. */
public class AdRulesTest extends AdTestBase {
    /** Home and the game screen, the app left and opened again between (the app-open ad loads). */
    private void screens() {
        // Pausing and stopping home, waiting 1000 ms and restarting it is a return to the app,
        // which takes the app-open path before the game screen opens.
        ActivityController<MainActivity> home = screen(MainActivity.class, new Intent());
        home.pause().stop();
        idle(1000);
        home.restart().resume();
        idle(300);
        game();
    }

    @Test
    public void idsAreTriedInOrderThenTheChainStartsOver() throws Exception {
        // Blanks every quoted test_..._1 and test_..._2 value, so each ad type can load only from
        // its third id.
        launch(s -> s.replaceAll("\"test_[a-z_]+_[12]\"", "\"\""));
        screens();
        // saidAny needs an exact match, including the double space in the native message.
        assertTrue(saidAny("CustomAppOpenAd(Splash)", "AppOpenAd(Splash) is loaded. Ad id - test_app_open_3 Ad Number - THREE"));
        assertTrue(saidAny("CustomInterstitialAd", "InterstitialAd is loaded. Ad id - test_interstitial_3 Ad number - THREE"));
        assertTrue(saidAny("CustomNativeAd", "NativeAd is loaded.  Ad id - test_native_3 Ad number - THREE"));
        assertTrue(saidAny("CustomAppOpenAd(App)", "AppOpenAd(Whole App) is loaded. Ad id - test_app_open_3 Ad number - THREE"));
        assertTrue(saidAny("CustomBannerAd", "BannerAd is loaded. Ad id - test_banner_3 Ad number - THREE"));
        // The three indexes must total 3, as when each is back at 1 after loading from its third
        // id.
        assertEquals(1, CustomAds.splashNetworkIndex + CustomAds.nativeNetworkIndex + CustomAds.bannerNetworkIndex - 2);

        // No id loads: each chain ends back at the first id, with nothing held.
        launch(s -> s.replaceAll("\"test_[a-z_]+_[123]\"", "\"\""));
        screens();
        assertNull(CustomAds.interstitialAd);
        assertNull(CustomAds.splashAd);
        // A total of 4 matches the value of 1 that reset() gives each of the four indexes.
        assertEquals(4, CustomAds.interstitialNetworkIndex + CustomAds.splashNetworkIndex + CustomAds.nativeNetworkIndex
                + CustomAds.bannerNetworkIndex);
        assertEquals(1, appOpenManager().adType);
        assertFalse(appOpenManager().splashAd.isAdReady());
    }

    @Test
    public void shouldShowAdAndLoadAdTimerIds() {
        // A is listed twice, first true and then false; shouldShowAd("A") being true shows that
        // the first entry for a name decides.
        PrefsUtils.putString("show_key_of_ads", "[{\"placementName\":\"A\",\"showAd\":true},"
                + "{\"placementName\":\"B\",\"showAd\":false},"
                + "{\"placementName\":\"A\",\"showAd\":false}]");
        assertTrue(AdSdkHelper.shouldShowAd("A"));
        assertFalse(AdSdkHelper.shouldShowAd("B"));
        assertFalse(AdSdkHelper.shouldShowAd("C"));
        // An unlisted name, an empty name and an empty stored string all give false rather than
        // throwing.
        assertFalse(AdSdkHelper.shouldShowAd(""));
        PrefsUtils.putString("show_key_of_ads", "");
        assertFalse(AdSdkHelper.shouldShowAd("A"));

        // Two Banner entries: the later one (c1 to c3) is kept. Banner_Large is not read as
        // Banner, and the interstitial entry also sets the timer to 45.
        PrefsUtils.putString("ad_data_ids", "[{\"placementType\":\"Banner\",\"adId1\":\"b1\",\"adId2\":\"b2\",\"adId3\":\"b3\"},"
                + "{\"placementType\":\"Interstitial\",\"adId1\":\"i1\",\"adId2\":\"i2\",\"adId3\":\"i3\",\"timer\":45},"
                + "{\"placementType\":\"Banner_Large\",\"adId1\":\"x1\",\"adId2\":\"x2\",\"adId3\":\"x3\"},"
                + "{\"placementType\":\"Banner\",\"adId1\":\"c1\",\"adId2\":\"c2\",\"adId3\":\"c3\"}]");
        AdSdkHelper.loadAdTimerIds();
        assertEquals("c1 c2 c3", AdSdkHelper.bannerAdId1 + " " + AdSdkHelper.bannerAdId2 + " " + AdSdkHelper.bannerAdId3);
        assertEquals("i1 i2 i3 45", AdSdkHelper.interstitialAdId1 + " " + AdSdkHelper.interstitialAdId2 + " "
                + AdSdkHelper.interstitialAdId3 + " " + AdSdkHelper.interstitialTimer);
        PrefsUtils.putString("ad_data_ids", "");
        // An empty string leaves the values from the previous load in place: bannerAdId1 stays c1.
        AdSdkHelper.loadAdTimerIds();
        assertEquals("c1", AdSdkHelper.bannerAdId1);
    }
}
