/*
 * Gives typed access to the feedback form's views: five reason check boxes, a free-text field, a
 * close image and a save text. getRoot() returns the ConstraintLayout passed first, as the
 * ViewBinding interface requires.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout review_dialog (the feedback form). */
public final class ReviewDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox cbBugs;
    public final CheckBox cbDesign;
    public final CheckBox cbMissingFeatures;
    public final CheckBox cbPricing;
    public final CheckBox cbOther;
    /**
     * A plain EditText beside the five boxes; nothing here links it to cbOther.
     */
    public final EditText etReasonOther;
    public final ImageView imgClose;
    public final AppCompatTextView txtSave;

    /**
     * Each argument goes unchanged into the field of the same name, with no null checks.
     */
    public ReviewDialogBinding(ConstraintLayout rootView, CheckBox cbBugs, CheckBox cbDesign, CheckBox cbMissingFeatures,
            CheckBox cbPricing, CheckBox cbOther, EditText etReasonOther, ImageView imgClose, AppCompatTextView txtSave) {
        this.rootView = rootView;
        this.cbBugs = cbBugs;
        this.cbDesign = cbDesign;
        this.cbMissingFeatures = cbMissingFeatures;
        this.cbPricing = cbPricing;
        this.cbOther = cbOther;
        this.etReasonOther = etReasonOther;
        this.imgClose = imgClose;
        this.txtSave = txtSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
