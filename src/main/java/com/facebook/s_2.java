package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The Facebook SDK state that library code merged into app.support.OneDimensionalWriter reads. The
 * Facebook SDK is not part of this app, so it is never initialized and asking for its context fails
 * as the SDK does then.
 */
public final class s_2 {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private s_2() {
    }

    public static Context a() {
        throw new IllegalStateException("The SDK has not been initialized.");
    }

    public static Executor c() {
        return executor;
    }
}
