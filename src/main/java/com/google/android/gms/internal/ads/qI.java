package com.google.android.gms.internal.ads;

/** Field b of lI, which lI.b() returns once Kd.D has checked it. */
public interface qI {
}
