// Stand-in for the Facebook SDK's FacebookSdk state (the Facebook SDK is not part of this app).
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Facebook SDK state that library code merged into app.support.OneDimensionalWriter reads. The
 * Facebook SDK is not part of this app, so it is never initialized and asking for its context fails
 * as the SDK does then.
 */
public final class FacebookSdk {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        throw new IllegalStateException("The SDK has not been initialized.");
    }

    public static Executor getExecutor() {
        return executor;
    }
}
