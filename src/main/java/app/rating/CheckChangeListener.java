/*
 * Shows the other-reason text field while the Other checkbox is ticked and hides it when unticked,
 * reaching the field through the owning ReviewDialog's binding.
 */
package app.rating;

import databinding.ReviewDialogBinding;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Mode 0 drives the other-reason field of a ReviewDialog. Other modes do nothing.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object owner;

    public CheckChangeListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                ReviewDialog dialog = (ReviewDialog)this.owner;
                ReviewDialogBinding binding = (ReviewDialogBinding)dialog.binding;
                if (isChecked) {
                    binding.etReasonOther.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text when the box is unticked stops a reason typed earlier from
                    // being read and submitted by the save button.
                    binding.etReasonOther.setVisibility(View.GONE);
                    binding.etReasonOther.setText("");
                }
                break;
        }
    }
}
