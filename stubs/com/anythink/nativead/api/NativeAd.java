// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATThirdPartyMaterial;

/**
 * One loaded native ad: self-rendered, with blank material (short texts, no images). prepare()
 * reports the impression on the next main-looper turn and a click on any click view.
 */
public class NativeAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;

    NativeAd(String placementId) {
        this.adInfo = new ATAdInfo("Native", placementId);
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener dislikeListener) {
        // The blank ad has no close button, so there is nothing to tell this listener.
    }

    public boolean isNativeExpress() {
        return false;
    }

    public IATThirdPartyMaterial getAdMaterial() {
        return new BlankMaterial();
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (selfRenderView == null) return;
        if (selfRenderView.getParent() != null) {
            ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        }
        view.removeAllViews();
        view.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (prepareInfo != null && prepareInfo.clickViewList != null) {
            for (View clickView : prepareInfo.clickViewList) {
                clickView.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onAdClicked(view, adInfo);
                });
            }
        }
        mainHandler.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
        });
    }

    private static final class BlankMaterial implements IATThirdPartyMaterial {

        @Override
        public String getTitle() {
            return "Test Ad";
        }

        @Override
        public String getDescriptionText() {
            return "A blank ad from the ad SDK stand-in.";
        }

        @Override
        public String getIconImageUrl() {
            return "";
        }

        @Override
        public String getCallToActionText() {
            return "Open";
        }

        @Override
        public String getAdChoiceIconUrl() {
            return "";
        }

        @Override
        public String getAdFrom() {
            return "";
        }

        @Override
        public String getVideoUrl() {
            return "";
        }

        @Override
        public String getMainImageUrl() {
            return "";
        }

        @Override
        public View getAdIconView() {
            return null;
        }

        @Override
        public View getAdMediaView(Object... args) {
            return null;
        }

        @Override
        public View getAdLogoView() {
            return null;
        }
    }
}
