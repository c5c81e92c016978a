package gestures;

/**
 * A tap target for GestureTouchListener's default mode, which times the taps in these fields.
 * No code in the app builds one (library code merged into GestureTouchListener).
 */
public abstract class TapHandler {
    public long lastTapTime;
    public boolean tappedRecently;

    public abstract void onTap();
}
