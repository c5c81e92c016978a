package app.display;

import android.util.DisplayMetrics;

/** Screen size in pixels, read from the display metrics MemorySizeCalculator passes. */
public final class DisplayDimensions {
    public final DisplayMetrics metrics;
    public final int screens;

    public DisplayDimensions(DisplayMetrics metrics, int screens) {
        this.metrics = metrics;
        this.screens = screens;
    }
}
