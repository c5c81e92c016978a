// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * A banner slot: a plain FrameLayout that stays blank. loadAd() answers on the main looper: a
 * non-empty placement id loads, an empty one fails; a loaded banner reports its show on the next
 * turn, once the app has placed it.
 */
public class ATBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        // Size hints (key_width, key_height, adaptive_*): the blank banner just takes the layout params it is given.
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onBannerFailed(new AdError("3001", "placement id is empty"));
                return;
            }
            if (listener != null) listener.onBannerLoaded();
            mainHandler.post(() -> {
                if (listener != null) listener.onBannerShow(new ATAdInfo("Banner", placementId));
            });
        });
    }
}
