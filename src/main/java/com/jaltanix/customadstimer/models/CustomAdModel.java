package com.jaltanix.customadstimer.models;

/**
 * One house ad of the custom ad list (pref custom_ad_data_of_interstitial_native_and_banner).
 * adType 1 is a native ad, 2 a banner. mediaURL is an image, or a video when it ends in mp4.
 */
public class CustomAdModel {
    private int adType;
    private String mediaURL;
    private String redirectLink;
    private String adTitle;
    private String adDescription;
    private String buttonText;
    private String iconURL;

    public int getAdType() {
        return adType;
    }

    public String getMediaURL() {
        return mediaURL;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconURL() {
        return iconURL;
    }
}
