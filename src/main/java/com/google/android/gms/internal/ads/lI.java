/*
 * Abstract base that holds a listener and a bandwidth meter and leaves track selection over
 * renderer support arrays to subclasses.
 */
package com.google.android.gms.internal.ads;

import android.util.Pair;

public abstract class lI {
    public InvalidationListener listener;
    public BandwidthMeter bandwidthMeter;

    /**
     * Passes bandwidthMeter to Assertions.checkStateNotNull, then returns that same instance.
     */
    public final BandwidthMeter getBandwidthMeter() {
        BandwidthMeter state = this.bandwidthMeter;
        Assertions.checkStateNotNull(state);
        return state;
    }

    /**
     * Subclasses return the chosen pair for the given groups and per-renderer support arrays.
     */
    public abstract Pair selectTracks(TrackGroups trackGroups, int[][][] rendererFormatSupport, int[] rendererMixedSupport);
}
