package com.jaltanix.customadstimer;

import android.os.SystemClock;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Config(shadows = AdDebugTest.Clock.class)
public class AdDebugTest extends AdInterstitialTest {
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class Clock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            System.out.println("DBG SLEEP " + millis + " on " + Thread.currentThread().getName());
            new Throwable().printStackTrace(System.out);
            ShadowPausedSystemClock.advanceBy(java.time.Duration.ofMillis(millis));
        }
    }
}
