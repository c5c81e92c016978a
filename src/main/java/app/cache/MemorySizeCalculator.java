/*
 * Collects the ActivityManager, the Context and a DisplayDimensions built from the display
 * metrics, and derives memoryScale from the platform level and the low-RAM state.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import app.display.DisplayDimensions;

public final class MemorySizeCalculator {
    private static final int BYTES_PER_ARGB_8888_PIXEL = 4;
    public final DisplayDimensions bitmapPool;

    public final ActivityManager activityManager;
    public final Context context;

    /**
     * Below API 26 (O) this is 4, the byte count of an ARGB_8888 pixel; from API 26 on it is 1.
     */
    public static final int MEMORY_SCALE =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? BYTES_PER_ARGB_8888_PIXEL : 1;
    public float memoryScale = (float) MEMORY_SCALE;

    public MemorySizeCalculator(@NonNull Context context) {
        this.context = context;
        this.activityManager =
                (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.bitmapPool = new DisplayDimensions(context.getResources().getDisplayMetrics(), 3);

        // The early return keeps memoryScale at MEMORY_SCALE; only an API 26+ low-RAM device gets
        // 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || !activityManager.isLowRamDevice()) {
            return;
        }

        memoryScale =  0f;
    }
}
