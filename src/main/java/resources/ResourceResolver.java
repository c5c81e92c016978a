/*
 * Turns a colour resource id into its ARGB int for the given context. It goes through
 * ContextCompat, so the context's theme is applied on newer API levels.
 */
package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour resource lookup of OneDimensionalWriter's attribute helpers. */
public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static int resolveResource(Context context, int resourceId) {
        return ContextCompat.getColor(context, resourceId);
    }
}
