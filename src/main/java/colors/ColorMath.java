package colors;

import androidx.core.graphics.ColorUtils;

/** androidx.core ColorUtils under the names OneDimensionalWriter's colour helpers use. */
public final class ColorMath {
    /** Scratch XYZ array of isLightColor, one per thread. */
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();

    private ColorMath() {
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
