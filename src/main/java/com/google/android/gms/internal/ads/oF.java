package com.google.android.gms.internal.ads;

/** Field a of lI: told when lI's selections go stale. */
public interface oF {
}
