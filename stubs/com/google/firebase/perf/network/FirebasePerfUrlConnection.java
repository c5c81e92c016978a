// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served).
package com.google.firebase.perf.network;

/**
 * instrument() hands the connection back as it is (no network tracing).
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
