// Stand-in for appcompat's AppCompatDelegate.Api33Impl (LocaleManager calls).
package delegate;

import android.app.LocaleManager;
import android.os.LocaleList;

/**
 * The app locales held by the platform LocaleManager (API 33+).
 */
public final class LocaleManagerCalls {
    private LocaleManagerCalls() {
    }

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
