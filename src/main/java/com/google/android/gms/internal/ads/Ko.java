package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import views.ViewFinder;

/**
 * Binding of the native-ad shimmer include (root RelativeLayout); t_3 is its shimmer.
 */
public final class Ko {
    public final RelativeLayout root;
    public final ShimmerFrameLayout t_3;

    public Ko(RelativeLayout root, ShimmerFrameLayout shimmer) {
        this.root = root;
        this.t_3 = shimmer;
    }

    public static Ko h(View view) {
        int id = 2131362504;
        if (((LinearLayout) ViewFinder.childViewById(id, view)) != null) {
            id = 2131362746;
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewFinder.childViewById(id, view);
            if (shimmer != null) {
                return new Ko((RelativeLayout) view, shimmer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
