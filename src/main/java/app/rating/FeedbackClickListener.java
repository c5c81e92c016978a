package app.rating;

import android.view.View;

import androidx.annotation.NonNull;

public final class FeedbackClickListener implements View.OnClickListener {
    public final ReviewDialog viewModel;
    public final int listenerType;

    public FeedbackClickListener(@NonNull ReviewDialog viewModelReview, int listenerType) {
        this.listenerType=listenerType;
        this.viewModel=viewModelReview;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Type 0 hides this dialog and shows the RateDialog held in viewModel.target; that field
        // must hold a RateDialog, or the cast throws. Any other type only hides.
        switch (listenerType){
            case 0:
                // back to the rating dialog
                viewModel.hide();
                ((RateDialog)viewModel.target).show();
                break;
            default:
                viewModel.hide();
                break;
        }
    }
}
