/*
 * Removes a native ad view from its parent container when the ad's close button is clicked.
 */
package com.jaltanix.customadstimer;

import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class AdDislikeListener extends ATNativeDislikeListener {
    public AdDislikeListener() {
        super();
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // Skipped when the view is already detached, so a repeat click does nothing.
        if (atNativeAdView.getParent() != null) {
            ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
        }
    }
}
