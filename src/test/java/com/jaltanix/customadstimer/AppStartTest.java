/*
 * Runs MyApplication under Robolectric and checks what its start leaves behind: two separate prefs
 * files, the ad retention bucket with its DAY_ keys, and a single registered app-open manager. The
 * second test moves the DAY_ timestamps as if the first launch was N days ago and calls
 * AppDataUtils.initialize again for each N to read the bucket.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cyrator.allgames.activity.LoadingActivity;
import com.cyrator.allgames.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import prefs.PrefsUtils;
import prefs.SharedPreferencesUtils;

/** MyApplication starts the app prefs holder and the ad library; the install-age bucket rule. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * One day in milliseconds, 86,400,000, held as a long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void appStartSetsPrefsAndStartsAdLibrary() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);

        // The same key gets a different value through each holder; each file keeps its own value,
        // so the two holders use different files.
        SharedPreferencesUtils.preferences.edit().putString("probe", "app").commit();
        PrefsUtils.putString("probe", "ads");
        assertEquals("app", app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getString("probe", ""));
        assertEquals("ads", app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("probe", ""));
        assertEquals("New", PrefsUtils.getString("ad_retention"));
        // DAY_30 lies more than 29 days ahead, which allows for the clock moving since the app
        // started.
        assertTrue(PrefsUtils.prefs.getLong("DAY_30", 0) > System.currentTimeMillis() + 29 * DAY);

        // The app-open manager listens to the activities and keeps its ad off the launch screen.
        int managers = 0;
        for (Object callback : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callback instanceof AppOpenManagerTopOn) {
                managers++;
                assertTrue(((AppOpenManagerTopOn) callback).keepActivities.contains(LoadingActivity.class.getSimpleName()));
            }
        }
        assertEquals(1, managers);
    }

    /** Days since the first launch -> bucket; each bucket starts on its day (Day 1 from exactly one day on). */
    @Test
    public void retentionBucketRule() {
        Application app = RuntimeEnvironment.getApplication();
        // Pairs days with buckets. For day 2, DAY_1 is past and DAY_3 is a day ahead, giving Day
        // 1. For day 30, DAY_30 equals the time it was computed from, so it is already past and
        // the bucket is Day 30.
        int[] days = {0, 1, 2, 3, 6, 7, 14, 15, 29, 30, 45};
        String[] buckets = {"New", "Day 1", "Day 1", "Day 3", "Day 3", "Day 7", "Day 7", "Day 15", "Day 15", "Day 30", "Day 30"};
        for (int i = 0; i < days.length; i++) {
            // days[i] * DAY is long arithmetic, so 45 days does not overflow.
            long firstLaunch = System.currentTimeMillis() - days[i] * DAY;
            for (int day : new int[]{1, 3, 7, 15, 30}) {
                // DAY_n is firstLaunch plus n days, the moment bucket n begins.
                PrefsUtils.putLong("DAY_" + day, firstLaunch + day * DAY);
            }
            AppDataUtils.initialize(app, app.getPackageName(), new ArrayList<>());
            assertEquals(days[i] + " days", buckets[i], PrefsUtils.getString("ad_retention"));
        }
    }
}
