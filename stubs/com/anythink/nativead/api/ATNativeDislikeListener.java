// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Told when the user closes a native ad. */
public abstract class ATNativeDislikeListener {

    public ATNativeDislikeListener() {
    }

    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
