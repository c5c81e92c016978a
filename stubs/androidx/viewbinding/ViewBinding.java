// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is not served here).
package androidx.viewbinding;

import android.view.View;

/** A view binding: the inflated layout's root and the views kept from it. */
public interface ViewBinding {
    View getRoot();
}
