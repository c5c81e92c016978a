// Stands in for the AnyThink/TopOn ad SDK (not served here): a plain local ad service, no network, no tracking.
package com.anythink.core.api;

/** What an ad callback reports about the ad shown: the stand-in's blank ads earn nothing. */
public class ATAdInfo {

    private final String format;
    private final String placementId;

    public ATAdInfo(String format, String placementId) {
        this.format = format;
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        // 66 = TopOn Adx, the SDK's own network.
        return 66;
    }

    public String getFormat() {
        return format;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public double getPublisherRevenue() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }
}
