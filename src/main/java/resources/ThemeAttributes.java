package resources;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute lookup that fails when the theme does not set the attribute (OneDimensionalWriter). */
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
}
