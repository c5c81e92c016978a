package com.google.android.gms.internal.ads;

import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the native-ad shimmer include as the trending screen binds it; u is its shimmer.
 */
public final class Xn {
    public final RelativeLayout root;
    public final int kind;
    public final ShimmerFrameLayout u;

    public Xn(RelativeLayout root, int kind, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.kind = kind;
        this.u = shimmer;
    }
}
