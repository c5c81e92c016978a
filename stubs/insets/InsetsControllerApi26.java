// Stand-in for androidx core's WindowInsetsControllerCompat.Impl26 (package-private in core), with platform calls.
package insets;

import android.view.Window;

/**
 * API 26-29: as below API 26 for hiding the bars.
 */
public final class InsetsControllerApi26 extends InsetsControllerApi21 {
    public InsetsControllerApi26(Window window, InsetsTarget target) {
        super(window, target);
    }
}
