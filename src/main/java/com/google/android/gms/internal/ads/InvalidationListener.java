package com.google.android.gms.internal.ads;

/** Field listener of lI: told when lI's selections go stale. */
public interface InvalidationListener {
}
