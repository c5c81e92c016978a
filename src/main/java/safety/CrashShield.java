package safety;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers the objects whose code has thrown, so callers can skip them afterwards.
 */
public final class CrashShield {
    private static final Set<Object> crashing = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashShield() {
    }

    public static boolean isObjectCrashing(Object object) {
        return crashing.contains(object);
    }

    public static void handleThrowable(Object object, Throwable throwable) {
        crashing.add(object);
    }
}
