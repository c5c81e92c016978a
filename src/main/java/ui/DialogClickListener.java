package ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the custom page dialog from its link-out button (AdSdkHelper.showCustomPageDialog, mode 6).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
