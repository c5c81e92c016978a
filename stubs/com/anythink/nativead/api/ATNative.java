// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.AdError;

/**
 * Loads native ads. makeAdRequest() answers on the main looper: a non-empty placement id loads a
 * blank self-rendered ad, which getNativeAd() hands out once; an empty one fails.
 */
public class ATNative {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loadedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onNativeAdLoadFail(new AdError("3001", "placement id is empty"));
                return;
            }
            loadedAd = new NativeAd(placementId);
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }
}
