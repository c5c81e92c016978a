package com.google.android.gms.internal.ads;

/** The track groups lI.selectTracks(..) chooses from. */
public interface TrackGroups {
}
