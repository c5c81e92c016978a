// Stand-in for appcompat 1.6's AppLocalesStorageHelper (stored per-app locales; appcompat 1.2.0 stores none).
package localestore;

import android.content.Context;

/**
 * The stored locale tags: none are stored with this appcompat, so "".
 */
public final class LocalesStorage {
    private LocalesStorage() {
    }

    public static String readLocales(Context context) {
        return "";
    }
}
