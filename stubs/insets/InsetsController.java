// Stand-in for androidx core's WindowInsetsControllerCompat.Impl, package-private in core.
package insets;

/**
 * A window's system-bar controller: hideSystemBars() hides the status and navigation bars,
 * showTransientBarsBySwipe() lets a swipe show them for a while.
 */
public abstract class InsetsController {
    public abstract void hideSystemBars();

    public abstract void showTransientBarsBySwipe();
}
