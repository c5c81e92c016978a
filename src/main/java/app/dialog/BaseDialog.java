package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;

/** {@link dialogs.BaseDialog} under the name RateDialog uses. */
public abstract class BaseDialog extends dialogs.BaseDialog<L0.a_2> {
    public BaseDialog(Context context, LayoutInflater inflater, L0.a_2 binding) {
        super(context, inflater, binding);
    }
}
