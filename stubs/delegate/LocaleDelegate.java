// Stand-in for appcompat 1.6's AppCompatDelegate per-app-locale statics (appcompat 1.2.0 links here and has none).
package delegate;

import localelist.LocaleListWrapper;
import sets.IndexedSet;

/**
 * activeDelegates: weak references to the live delegates; requestedLocales: the locales asked
 * for; frameworkSyncChecked: whether stored locales were pushed to the framework.
 */
public class LocaleDelegate {
    public static final IndexedSet activeDelegates = new IndexedSet();
    public static LocaleListWrapper requestedLocales;
    public static boolean frameworkSyncChecked;
}
