package L0;

import android.view.View;

/** A view binding: the inflated layout's root and the views kept from it. */
public interface a_2 {
    View getRoot();
}
