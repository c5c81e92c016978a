package com.google.android.gms.internal.ads;

/** Field bandwidthMeter of lI, which lI.getBandwidthMeter() returns once checked. */
public interface BandwidthMeter {
}
