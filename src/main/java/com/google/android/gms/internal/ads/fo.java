package com.google.android.gms.internal.ads;

/**
 * Names of the ad numbers 1, 2, 3 for the ad logs ("Ad number - TWO"): A for the network index
 * of the interstitial, banner, native and splash loaders, B for the app-open ad type.
 */
public final class fo {
    private fo() {
    }

    public static String A(int value) {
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

    public static String B(int value) {
        return A(value);
    }
}
