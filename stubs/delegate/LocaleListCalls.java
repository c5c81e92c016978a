// Stand-in for appcompat's AppCompatDelegate.Api24Impl (LocaleList calls).
package delegate;

import android.os.LocaleList;

/**
 * LocaleList from language tags (API 24+).
 */
public final class LocaleListCalls {
    private LocaleListCalls() {
    }

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
