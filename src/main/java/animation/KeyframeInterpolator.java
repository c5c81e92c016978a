/*
 * Maps an input in (0, 1) onto evenly spaced keyframe values by finding the segment holding it and
 * its position within that segment; inputs outside clamp to 0 or 1.
 */
package animation;

import android.view.animation.Interpolator;

import math.MathUtils;

public abstract class KeyframeInterpolator implements Interpolator {
    public final float[] values;
    public final float stepSize;

    public KeyframeInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }

        float[] values = this.values;
        // Capped so i + 1 stays in range; e.g. five values and input 0.6 give 4 * 0.6 = 2.4, so i
        // = 2 with local fraction (0.6 - 0.5) / 0.25 = 0.4.
        int i = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float stepSize = this.stepSize;

        float v2 = values[i];
        return MathUtils.interpolate(values[i + 1], v2, (input - i * stepSize) / stepSize, v2);
    }
}
