package M7;

import kotlin.text.StringsKt;

/** Kotlin's string functions under the names the decompiled callers use. */
public final class k_2 {
    private k_2() {
    }

    public static boolean I(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The part after the last '.', or missing when there is none (File.extension). */
    public static String S(String text, String missing) {
        return StringsKt.substringAfterLast(text, '.', missing);
    }

    public static CharSequence U(CharSequence text) {
        return StringsKt.trim(text);
    }
}
