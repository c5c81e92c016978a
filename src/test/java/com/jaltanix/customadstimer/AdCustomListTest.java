/*
 * Checks the house-ad list request that the launch's startAdFlow makes to the store backend. A
 * normal launch requests the list and stores the JSON array under LIST; the second test walks
 * three reasons for going on without it: a premium user, all three show flags switched off through
 * Remote Config, and a base URL where the call fails. In every case the launch still reaches
 * onboarding, and seed must run before start so each case begins from fresh stored data.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrator.allgames.AppFixture;
import com.cyrator.allgames.activity.IntroActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;

import prefs.PrefsUtils;

/** The launch's startAdFlow fetches the house-ad list from the store backend. */
public class AdCustomListTest extends AdTestBase {
    /**
     * The request path as recorded by the server.
     */
    private static final String CALL = "api/v3/custom-ads";

    private static void assertIntro(Intent next) {
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchStoresTheStoresCustomAdList() throws Exception {
        assertIntro(launch(s -> s));
        assertTrue(server.requests().contains(CALL));
        JSONArray list = new JSONArray(PrefsUtils.getString(LIST));
        // The server's list has three entries, in this order.
        assertEquals(3, list.length());
        assertEquals("Space Runner", list.getJSONObject(0).getString("adTitle"));
    }

    @Test
    public void launchGoesOnWithoutTheList() throws Exception {
        seed(s -> s);
        PrefsUtils.putBoolean("is_premium_user", true);
        assertIntro(start());
        assertTrue(saidAny("CustomAds", "API not call : Premium User"));

        seed(s -> s);
        PrefsUtils.putBoolean("is_premium_user", false);
        Map<String, String> off = new HashMap<>();
        // Builds show_interstitial_ad, show_banner_ad and show_native_ad, all "false".
        for (String format : new String[] {"interstitial", "banner", "native"}) {
            off.put("show_" + format + "_ad", "false");
        }
        AppFixture.remoteConfig().setRemoteValues(off);
        assertIntro(start());
        assertTrue(saidAny("CustomAds", "API not call : CustomInterstitialAd, CustomNativeAd and CustomBannerAd show flag is false"));
        // With every show flag off the request is never sent.
        assertFalse(server.requests().contains(CALL));

        // Moving the base URL under "down/" makes the list call fail, and LIST stays empty.
        seed(s -> s.replace(server.baseUrl(), server.baseUrl() + "down/"));
        assertIntro(start());
        assertTrue(saidAny("CustomAds", "API calling fail."));
        assertEquals("", PrefsUtils.getString(LIST));
    }
}
