package com.jaltanix.customadstimer.models;

/**
 * One entry of ad_data_ids: the three network placement ids of a placement type, and for
 * interstitials the interval between two shows in seconds.
 */
public class AdTimerIdsModel {
    private String placementType;
    private String adId1;
    private String adId2;
    private String adId3;
    private int timer;

    public String getPlacementType() {
        return placementType;
    }

    public String getAdId1() {
        return adId1;
    }

    public String getAdId2() {
        return adId2;
    }

    public String getAdId3() {
        return adId3;
    }

    public int getTimer() {
        return timer;
    }
}
