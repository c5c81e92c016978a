/*
 * Dismisses the given ReviewDialog on every click; variant 0 and any other value take the same
 * path, so variant does not change the result.
 */
package app.rating;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final int variant;

    public final ReviewDialog dialog;

    public CloseClickListener(ReviewDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
