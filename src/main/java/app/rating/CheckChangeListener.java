package app.rating;

import databinding.ReviewDialogBinding;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Mode 0 drives the other-reason field of a ReviewDialog. Other modes forward the change to a
 * Chip's listener.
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
                    // Save sends the field text whether or not cbOther is checked, so the text is
                    // cleared when the field is hidden.
                    binding.etReasonOther.setVisibility(View.GONE);
                    binding.etReasonOther.setText("");
                }
                break;
            default:
                Chip chip = (Chip) this.owner;
                CompoundButton.OnCheckedChangeListener listener = chip.A;
                // Forwards only when a listener is set. Otherwise the change is dropped.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
        }
    }
}
