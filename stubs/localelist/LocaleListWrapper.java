// Stand-in for androidx core's LocaleListCompat as AppStartupTask's locale sync uses it.
package localelist;

import android.os.LocaleList;

/**
 * A locale list; EMPTY holds none.
 */
public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY = new LocaleListWrapper(new PlatformLocaleList(LocaleList.getEmptyLocaleList()));

    public final PlatformLocaleList impl;

    public LocaleListWrapper(PlatformLocaleList impl) {
        this.impl = impl;
    }
}
