package com.jaltanix.customadstimer.models;

/**
 * One entry of show_key_of_ads: whether the placement shows an ad, and the page of its house
 * interstitial.
 */
public class AdsShowModel {
    private String placementName;
    private boolean showAd;
    private String customInterAdUrl;

    public String getPlacementName() {
        return placementName;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public String getCustomInterAdUrl() {
        return customInterAdUrl;
    }
}
