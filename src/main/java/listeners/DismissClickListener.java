package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cyrator.allgames.activity.LoadingActivity;

import callbacks.LoadCallback;

/**
 * Close icon of the update dialog: the dialog goes away and the launch goes on to the next screen.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    /** mode: 3 is the only kind. */
    public DismissClickListener(Dialog dialog, Activity activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new LoadCallback((LoadingActivity) activity).onResult(false);
    }
}
