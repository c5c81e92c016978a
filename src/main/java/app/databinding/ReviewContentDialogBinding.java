/*
 * Holds the views of the rate dialog layout so dialog code can reach them as fields instead of
 * looking each one up by id. The constructor only stores them, and getRoot gives the ViewBinding
 * interface the layout's root.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout review_content_dialog (the rate dialog). */
public final class ReviewContentDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView dlRatingRoot;
    public final AppCompatImageView ivRateEmoJi;
    /**
     * The five star images, one field per star from first to fifth.
     */
    public final AppCompatImageView lavStar1;
    public final AppCompatImageView lavStar2;
    public final AppCompatImageView lavStar3;
    public final AppCompatImageView lavStar4;
    public final AppCompatImageView lavStar5;
    public final AppCompatTextView txSend;

    public ReviewContentDialogBinding(ConstraintLayout rootView, ImageView dlRatingRoot, AppCompatImageView ivRateEmoJi,
            AppCompatImageView lavStar1, AppCompatImageView lavStar2, AppCompatImageView lavStar3,
            AppCompatImageView lavStar4, AppCompatImageView lavStar5, AppCompatTextView txSend) {
        this.rootView = rootView;
        this.dlRatingRoot = dlRatingRoot;
        this.ivRateEmoJi = ivRateEmoJi;
        this.lavStar1 = lavStar1;
        this.lavStar2 = lavStar2;
        this.lavStar3 = lavStar3;
        this.lavStar4 = lavStar4;
        this.lavStar5 = lavStar5;
        this.txSend = txSend;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
