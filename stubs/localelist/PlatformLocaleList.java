// Stand-in for androidx core's LocaleListCompat platform wrapper (LocaleListPlatformWrapper).
package localelist;

import android.os.LocaleList;

/**
 * Holds a platform LocaleList.
 */
public final class PlatformLocaleList {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }
}
