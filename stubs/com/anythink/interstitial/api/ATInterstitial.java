// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * A full-screen ad. load() answers on the main looper: a non-empty placement id loads a blank ad,
 * an empty one fails. show() reports the show, and the close on a later turn, to the listener set
 * at that time.
 */
public class ATInterstitial {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onInterstitialAdLoadFail(new AdError("3001", "placement id is empty"));
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        // An ad is shown once.
        ready = false;
        ATAdInfo adInfo = new ATAdInfo("Interstitial", placementId);
        mainHandler.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(adInfo);
            mainHandler.post(() -> {
                if (listener != null) listener.onInterstitialAdClose(adInfo);
            });
        });
    }
}
