package math;

public final class MathUtils {
    private MathUtils() {
    }

    /** base + fraction * (to - from); KeyframeInterpolator passes from == base. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return base + fraction * (to - from);
    }
}
