/*
 * Checks which analytics events ad impressions produce, through a Robolectric shadow that records
 * every FirebaseAnalytics.logEvent call as one line of name, ad_format and ad_retention.
 * homeThenGame clears the record, opens home as after a launch and opens a game through the
 * interstitial, so the record holds just those screens' impressions in order. Revenue events
 * depend on the enable_firebase_ad_revenue_event flag in the configuration; the
 * network_ad_impression events are logged with the flag on or off.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.cyrator.allgames.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Ad impressions go to Firebase Analytics. */
@Config(shadows = AdImpressionTest.Events.class)
public class AdImpressionTest extends AdTestBase {
    /** Records what the app hands to FirebaseAnalytics.logEvent. */
    @Implements(FirebaseAnalytics.class)
    public static class Events {
        /**
         * Static, so the record persists across launches and tests until cleared.
         */
        static final List<String> logged = new ArrayList<>();
        static Bundle revenue;

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // A missing key prints as "null", as for ad_retention on ad_impression.
            logged.add(name + " " + params.getString("ad_format") + " " + params.getString("ad_retention"));
            if (name.equals("ad_impression")) {
                // Only the most recent ad_impression bundle is kept; in the first test that is the
                // interstitial's.
                revenue = params;
            }
        }
    }

    /** Home after the launch (splash ad, native), then a game opened through the interstitial. */
    private void homeThenGame() {
        Events.logged.clear();
        MainActivity home = screen(MainActivity.class, new Intent().putExtra("is_from_splash", true)).get();
        // This link opens through the interstitial, and idling lets the ad show and the game open.
        home.openWebLinkWithAd(server.baseUrl() + "game/a.html");
        idle(1500);
    }

    @Test
    public void impressionsAreLogged() throws Exception {
        // With no banner ids the game screen uses the house banner, which logs
        // store_ad_impression.
        launch(noIds("banner"));
        homeThenGame();
        // Opening the game screen adds the banner event last.
        game();
        assertEquals(Arrays.asList("ad_impression Splash null", "network_ad_impression Splash New",
                "ad_impression Native null", "network_ad_impression Native New",
                "ad_impression Interstitial null", "network_ad_impression Interstitial New",
                "store_ad_impression Banner New"), Events.logged);
        assertEquals("TopOn Adx", Events.revenue.getString("ad_platform"));
        assertEquals("test_interstitial_1", Events.revenue.getString("ad_unit_name"));
        assertEquals("USD", Events.revenue.getString("currency"));

        // Without the config's revenue flag only the app's own events remain.
        launch(s -> s.replace("\"enable_firebase_ad_revenue_event\": true", "\"enable_firebase_ad_revenue_event\": false"));
        homeThenGame();
        assertEquals(Arrays.asList("network_ad_impression Splash New", "network_ad_impression Native New",
                "network_ad_impression Interstitial New"), Events.logged);
    }
}
