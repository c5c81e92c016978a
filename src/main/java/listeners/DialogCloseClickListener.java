package listeners;

import android.app.Dialog;
import android.view.View;

import com.jaltanix.customadstimer.CustomAds;
import com.jaltanix.customadstimer.UpdateCallback;

/**
 * Close button of the house interstitial, active once its countdown ended: closes the dialog,
 * clears the "ad on screen" flag set when the dialog was shown (fullScreenAdShowing stays true from show
 * until close, as for the network ads), and lets the caller go on.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final UpdateCallback callback;
    public final int mode;

    public DialogCloseClickListener(Dialog dialog, UpdateCallback callback, int mode) {
        this.dialog = dialog;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CustomAds.fullScreenAdShowing = false;
        callback.onUpdate();
    }
}
