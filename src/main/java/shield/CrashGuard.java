package shield;

import safety.CrashShield;

/** {@link CrashShield} under the names OneDimensionalWriter.storeAppEvents uses. */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isBlocked(Object object) {
        return CrashShield.isObjectCrashing(object);
    }

    public static void handleThrowable(Object object, Throwable throwable) {
        CrashShield.handleThrowable(object, throwable);
    }
}
