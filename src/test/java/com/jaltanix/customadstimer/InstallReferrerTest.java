/*
 * Drives the install-referrer path of AppStartupTask mode 0 against the installreferrer library,
 * with FirebaseAnalytics.logEvent captured by a Robolectric shadow. instrumentedPackages lets the
 * shadow apply to the analytics package. installPlayStore() registers a package and a bindable
 * referrer service whose binder always returns one fixed answer. The success test polls the main
 * looper until an event arrives, and the other test runs the task with no store present.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import prefs.PrefsUtils;

/** The install-referrer task (AppStartupTask mode 0) on the real installreferrer library. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstallReferrerTest.RecordedAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class InstallReferrerTest {
    /** Records the events the app hands to Firebase Analytics. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordedAnalytics {
        /**
         * Static because Robolectric creates the shadow instances itself; setUp clears it.
         */
        static final List<Object[]> events = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            events.add(new Object[]{name, params});
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The looper is idled before the list is cleared, so events from the app's own start are
        // dropped and not counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedAnalytics.events.clear();
        // Forces the next initialize to ask for the referrer again.
        PrefsUtils.putBoolean("success_referrer", false);
    }

    /** A Play Store whose referrer service answers with the campaign the app was installed from. */
    private void installPlayStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        // The intent filter lets the bind intent resolve to the service, and
        // setComponentNameAndServiceForBindService makes binding hand back the stub below.
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                // Any request gets the same answer: a query-string referrer and the click and
                // install times in seconds, 100 and 200.
                Bundle answer = new Bundle();
                answer.putString("install_referrer", "utm_source=google&utm_medium=cpc&utm_campaign=spring");
                answer.putLong("referrer_click_timestamp_seconds", 100L);
                answer.putLong("install_begin_timestamp_seconds", 200L);
                return answer;
            }
        });
    }

    /** The first start (MyApplication, no Play Store) left success_referrer unset, so the next start asks again. */
    @Test
    public void okAnswerLogsInstallReferrerAndStoresSuccess() throws Exception {
        installPlayStore();
        AppDataUtils.initialize(app, app.getPackageName(), new ArrayList<>());
        // Up to 100 rounds of 20 ms sleep plus an idle, about 2 s, since the answer may arrive off
        // the main thread; the loop stops at the first event.
        for (int i = 0; i < 100 && RecordedAnalytics.events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one event: the referrer split into utm_source, utm_medium and utm_campaign, and
        // the times under click_timestamp and install_timestamp.
        assertEquals(1, RecordedAnalytics.events.size());
        assertEquals("install_referrer", RecordedAnalytics.events.get(0)[0]);
        Bundle params = (Bundle) RecordedAnalytics.events.get(0)[1];
        assertEquals("google", params.getString("utm_source"));
        assertEquals("cpc", params.getString("utm_medium"));
        assertEquals("spring", params.getString("utm_campaign"));
        assertEquals(100L, params.getLong("click_timestamp"));
        assertEquals(200L, params.getLong("install_timestamp"));
        assertTrue(PrefsUtils.getBoolean("success_referrer"));
    }

    /** Without a Play Store the library answers FEATURE_NOT_SUPPORTED: nothing is logged, the next launch retries. */
    @Test
    public void otherAnswerLeavesSuccessUnset() {
        // run() executes the task on the test thread; the idle then delivers anything it posted to
        // the main looper.
        new AppStartupTask(app, 0).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RecordedAnalytics.events.isEmpty());
        assertFalse(PrefsUtils.getBoolean("success_referrer"));
    }
}
