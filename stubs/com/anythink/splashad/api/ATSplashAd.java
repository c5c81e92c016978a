// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * A splash / app-open ad. loadAd() answers on the main looper (within any timeout): a non-empty
 * placement id loads a blank ad, an empty one fails. show() reports the show, and the dismiss on a
 * later turn.
 */
public class ATSplashAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this(context, placementId, listener, 5000);
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onNoAdError(new AdError("3001", "placement id is empty"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        // An ad is shown once.
        ready = false;
        ATAdInfo adInfo = new ATAdInfo("Splash", placementId);
        mainHandler.post(() -> {
            if (listener != null) listener.onAdShow(adInfo);
            mainHandler.post(() -> {
                if (listener != null) listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
            });
        });
    }
}
