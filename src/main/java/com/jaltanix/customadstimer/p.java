package com.jaltanix.customadstimer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Home's name for CustomAds.loadNativeAd.
 */
public final class p {
    private p() {
    }

    public static void d(Activity activity, ViewGroup adContainer, View layoutLoader, String adIdISVF, String adIdISCA, String adIdISAM, int layoutResource, boolean fromClick) {
        CustomAds.loadNativeAd(activity, adContainer, layoutLoader, adIdISVF, adIdISCA, adIdISAM, layoutResource, fromClick);
    }
}
