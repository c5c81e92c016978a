package com.google.android.gms.internal.ads;

/** The track groups lI.a(..) chooses from. */
public interface kI {
}
