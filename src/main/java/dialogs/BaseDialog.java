package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import app.rating.FullWidthDialogListener;
import com.jaltanix.customadstimer.BackKeyListener;

/**
 * A dialog showing a binding's root at full width. The subclass wires its listeners in
 * bindListeners, which runs on the first show, once the subclass constructor has set its fields.
 */
public abstract class BaseDialog<T extends ViewBinding> {
    public final T binding;
    public final Context context;
    public final Context hostContext;
    public final Dialog dialog;
    private boolean listenersBound;

    public BaseDialog(Context context, LayoutInflater inflater, T binding) {
        this.context = context;
        this.hostContext = context;
        this.binding = binding;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setOnShowListener(new FullWidthDialogListener(window));
        }
        dialog.setOnKeyListener(new BackKeyListener(this, 2));
    }

    public abstract void bindListeners();

    public void show() {
        if (!listenersBound) {
            listenersBound = true;
            bindListeners();
        }
        dialog.show();
    }

    /** Hides the window, keeping the dialog to show again (show() makes it visible). */
    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Back hides the dialog. */
    public void handleBackPress() {
        hide();
    }
}
