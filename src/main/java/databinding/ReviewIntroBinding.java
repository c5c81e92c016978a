/*
 * Gives typed access to the review intro dialog's close image and title text. The ConstraintLayout
 * passed first is the root that getRoot() returns for the dialog's content. The constructor only
 * stores its arguments and does not check them.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout review_intro (the review intro dialog). */
public final class ReviewIntroBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imgCloseRate;
    public final AppCompatTextView txtHomeTitle;

    public ReviewIntroBinding(ConstraintLayout rootView, AppCompatImageView imgCloseRate, AppCompatTextView txtHomeTitle) {
        this.rootView = rootView;
        this.imgCloseRate = imgCloseRate;
        this.txtHomeTitle = txtHomeTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
