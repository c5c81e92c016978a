package com.google.android.gms.internal.ads;

import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the banner-ad shimmer include; u is its shimmer.
 */
public final class en {
    public final RelativeLayout root;
    public final int kind;
    public final ShimmerFrameLayout u;

    public en(RelativeLayout root, int kind, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.kind = kind;
        this.u = shimmer;
    }
}
