package modes;

import enums.EnumHelper;

/** {@link EnumHelper#ordinal} under the name CustomAds uses. */
public final class AdModeResolver {
    private AdModeResolver() {
    }

    public static int resolveMode(int value) {
        return EnumHelper.ordinal(value);
    }
}
