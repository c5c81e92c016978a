package base;

import android.content.Context;
import android.view.LayoutInflater;

/** {@link dialogs.BaseDialog} under the name ReviewDialog uses. */
public abstract class BaseDialog<T extends L0.a_2> extends dialogs.BaseDialog<T> {
    public BaseDialog(Context context, LayoutInflater inflater, T binding) {
        super(context, inflater, binding);
    }
}
