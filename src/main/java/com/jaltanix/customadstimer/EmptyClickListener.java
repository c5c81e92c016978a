/*
 * A click listener whose onClick ignores every click and keeps no state.
 */
package com.jaltanix.customadstimer;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
