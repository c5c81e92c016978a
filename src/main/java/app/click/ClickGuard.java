package app.click;

/** When the last throttled click was let through (SystemClock.elapsedRealtime()). */
public final class ClickGuard {
    public static long lastClickTime;

    private ClickGuard() {
    }
}
