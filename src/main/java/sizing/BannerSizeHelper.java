package sizing;

import java.util.HashMap;

/**
 * Puts two sizes into a banner's local extras, each boxed as an Integer as the ad SDK reads them.
 */
public final class BannerSizeHelper {
    private BannerSizeHelper() {
    }

    public static void putDimensions(int first, HashMap<String, Object> localExtras, String firstKey, int second, String secondKey) {
        localExtras.put(firstKey, Integer.valueOf(first));
        localExtras.put(secondKey, Integer.valueOf(second));
    }
}
