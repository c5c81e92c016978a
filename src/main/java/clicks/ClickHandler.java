package clicks;

import android.app.Activity;

import handlers.ClickAction;

/**
 * The trending screen's name for ClickAction (mode 9: its back button).
 */
public final class ClickHandler extends ClickAction {
    public ClickHandler(Activity activity, int mode) {
        super(activity, mode);
    }
}
