package app.rating;

import android.view.View;

import androidx.annotation.NonNull;

public final class FeedbackClickListener implements View.OnClickListener {
    public final ReviewDialog reviewDialog;
    public final int listenerType;

    public FeedbackClickListener(@NonNull ReviewDialog reviewDialog, int listenerType) {
        this.listenerType=listenerType;
        this.reviewDialog=reviewDialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Type 0 hides this dialog and shows the RateDialog held in reviewDialog.target; that field
        // must hold a RateDialog, or the cast throws. Any other type only hides.
        switch (listenerType){
            case 0:
                // back to the rating dialog
                reviewDialog.hide();
                ((RateDialog)reviewDialog.target).show();
                break;
            default:
                reviewDialog.hide();
                break;
        }
    }
}
