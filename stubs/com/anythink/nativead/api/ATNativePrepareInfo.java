// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/** The views of a self-rendered native ad, handed to NativeAd.prepare. */
public class ATNativePrepareInfo {

    View titleView;
    View descView;
    View ctaView;
    View iconView;
    View mainImageView;
    View adFromView;
    View adLogoView;
    FrameLayout.LayoutParams choiceViewLayoutParams;
    List<View> clickViewList;

    public ATNativePrepareInfo() {
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setDescView(View descView) {
        this.descView = descView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setMainImageView(View mainImageView) {
        this.mainImageView = mainImageView;
    }

    public void setAdFromView(View adFromView) {
        this.adFromView = adFromView;
    }

    public void setAdLogoView(View adLogoView) {
        this.adLogoView = adLogoView;
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams choiceViewLayoutParams) {
        this.choiceViewLayoutParams = choiceViewLayoutParams;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }
}
