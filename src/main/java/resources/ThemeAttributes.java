package resources;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute lookup (MaterialAttributes) of OneDimensionalWriter's colour helpers. */
public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    /** Resolves attr in the theme of context; throws when the theme does not set it. */
    public static TypedValue resolveOrThrow(Context context, String component, int attr) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(component + " requires a value for the attribute " + attr + " in the app theme.");
        }
        return value;
    }

    /** Resolves attr in the theme of context, or null when it is not set. */
    public static TypedValue resolve(Context context, int attr) {
        return MaterialAttributes.resolve(context, attr);
    }
}
