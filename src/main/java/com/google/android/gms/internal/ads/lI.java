package com.google.android.gms.internal.ads;

import android.util.Pair;

public abstract class lI {
    public oF a;
    public qI b;

    /**
     * Passes field b to Kd.D, then returns that same instance.
     */
    public final qI b() {
        qI state = this.b;
        Kd.D(state);
        return state;
    }

    public abstract Pair a(kI trackGroups, int[][][] rendererFormatSupport, int[] rendererMixedSupport);
}
