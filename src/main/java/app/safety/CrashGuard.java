package app.safety;

import safety.CrashShield;

/** {@link CrashShield} under the names DispatchRunnable uses. */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Class<?> type) {
        return CrashShield.isObjectCrashing(type);
    }

    public static void handleThrowable(Class<?> type, Throwable throwable) {
        CrashShield.handleThrowable(type, throwable);
    }
}
