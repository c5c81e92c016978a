// Stand-in for androidx core's SoftwareKeyboardControllerCompat (core 1.12+), the view an insets controller acts for.
package insets;

import android.view.View;

/**
 * The view whose window's bars are controlled.
 */
public final class InsetsTarget {
    public final View view;

    public InsetsTarget(View view) {
        this.view = view;
    }
}
