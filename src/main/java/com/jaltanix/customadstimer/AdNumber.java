package com.jaltanix.customadstimer;

/**
 * Names of the ad numbers 1, 2, 3 for the ad logs ("Ad number - TWO"): the network index of the
 * interstitial, banner, native and splash loaders, and the app-open ad type.
 */
public final class AdNumber {
    private AdNumber() {
    }

    public static String nameOf(int value) {
        switch (value) {
            case 1:
                return "ONE";
            case 2:
                return "TWO";
            case 3:
                return "THREE";
            default:
                return String.valueOf(value);
        }
    }
}
