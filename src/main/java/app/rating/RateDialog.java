/*
 * Builds a star-rating dialog on BaseDialog: the static bind inflates the layout and checks every
 * required child view before any field is set, then the constructor resets the shared rating and
 * creates the follow-up ReviewDialog. bindListeners attaches RateDialogClickListener instances
 * whose type code selects the action, and those listeners call back into updateButton and read
 * gamesAdapter, context and feedbackDialog. The rating itself lives in RatingStarsHelper's static
 * field, so every instance shares it.
 */
package app.rating;

import android.content.Context;
import com.cyrator.allgames.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ReviewContentDialogBinding;
import dialogs.BaseDialog;
import app.unlock.UnlockHost;
import views.ViewFinder;

/**
 * Rating dialog. Star taps update the shared RatingStarsHelper.ratingLevel, and the send button
 * leads either to the store or to feedbackDialog.
 */
public final class RateDialog extends BaseDialog<ViewBinding> {
    /**
     * Read by RateDialogClickListener after a rated send, to notify its listener that games were
     * unlocked.
     */
    public final UnlockHost gamesAdapter;
    /**
     * Used by the click listener for strings and for inflating the hint toast.
     */
    public final Context context;
    /**
     * Created once per dialog with the same context and inflater; shown when a rated send does not
     * go to the store.
     */
    public final ReviewDialog feedbackDialog;
    public RateDialog(Context context, LayoutInflater inflater, UnlockHost gamesAdapter) {
        // bind runs before any field is assigned, so it must stay static and cannot use gamesAdapter
        // or context.
        super(context, inflater, bind(inflater));
        // Reset because ratingLevel is static and would otherwise carry the previous dialog's
        // rating into this one.
        RatingStarsHelper.ratingLevel=0;
        this.gamesAdapter=gamesAdapter;
        this.context=context;
        feedbackDialog=new ReviewDialog(context,inflater);
    }

    /**
     * Sets the text and background of the send button.
     */
    public final void updateButton(int bgDrawableRes, int textRes) {
        // BaseDialog stores the binding as ViewBinding, so it is cast back; the text set here is
        // what the send listener compares with the rate_us string.
        final ReviewContentDialogBinding binding = ((ReviewContentDialogBinding)super.binding);
        binding.txSend.setText(textRes);
        binding.txSend.setBackgroundResource(bgDrawableRes);
    }

    @Override
    public final void bindListeners() {
        ReviewContentDialogBinding binding = ((ReviewContentDialogBinding)super.binding);
        // Type codes: 0 hides the dialog when the root image is tapped, 1 handles the send button,
        // and 2 (any other value) toggles stars.
        binding.dlRatingRoot.setOnClickListener(new RateDialogClickListener(this, 0));
        binding.txSend.setOnClickListener(new RateDialogClickListener(this, 1));

        // One listener serves all five stars; it tells them apart by the clicked view's id.
        final RateDialogClickListener ratingListener=new RateDialogClickListener(this, 2);
        final ReviewContentDialogBinding ratingDialogBinding = binding;
        ratingDialogBinding.lavStar1.setOnClickListener(ratingListener);
        ratingDialogBinding.lavStar2.setOnClickListener(ratingListener);
        ratingDialogBinding.lavStar3.setOnClickListener(ratingListener);
        ratingDialogBinding.lavStar4.setOnClickListener(ratingListener);
        ratingDialogBinding.lavStar5.setOnClickListener(ratingListener);
    }

    /**
     * Looks up each required child in a fixed order, first storing the id it is about to look for
     * in missingId; the first lookup that returns null ends the chain, and that id names the
     * missing view in the exception.
     */
    private static ReviewContentDialogBinding bind(LayoutInflater inflater) {
        // Inflated without a parent and not attached.
        final View ratingView = inflater.inflate(R.layout.review_content_dialog, (ViewGroup)null, false);
        int missingId = R.id.dlRatingRoot;

        // Each cast assumes the layout declares the view with that type; a mismatch throws
        // ClassCastException rather than the missing-view exception.
        final ImageView dlRatingRoot = (ImageView) ViewFinder.childViewById(missingId, ratingView);
        if (dlRatingRoot != null) {
            missingId = R.id.ivRateEmoJi;

            final AppCompatImageView ivRateEmoJi = (AppCompatImageView) ViewFinder.childViewById(missingId, ratingView);
            if (ivRateEmoJi != null) {
                missingId = R.id.lavStar1;

                final AppCompatImageView lavStar1 = (AppCompatImageView) ViewFinder.childViewById(missingId, ratingView);
                if (lavStar1 != null) {
                    missingId = R.id.lavStar2;

                    final AppCompatImageView lavStar2 = (AppCompatImageView) ViewFinder.childViewById(missingId, ratingView);
                    if (lavStar2 != null) {
                        missingId = R.id.lavStar3;

                        final AppCompatImageView lavStar3 = (AppCompatImageView) ViewFinder.childViewById(missingId, ratingView);
                        if (lavStar3 != null) {
                            missingId = R.id.lavStar4;

                            final AppCompatImageView lavStar4 = (AppCompatImageView) ViewFinder.childViewById(missingId, ratingView);
                            if (lavStar4 != null) {
                                missingId = R.id.lavStar5;

                                final AppCompatImageView lavStar5 = (AppCompatImageView) ViewFinder.childViewById(missingId, ratingView);
                                if (lavStar5 != null) {
                                    missingId = R.id.itTitleRating;

                                    // This view and the ones up to rlStars are checked for
                                    // presence only; they are not passed to ReviewContentDialogBinding.
                                    if ((AppCompatImageView) ViewFinder.childViewById(missingId, ratingView) != null) {
                                        missingId = R.id.relativeLayout;

                                        if ((RelativeLayout) ViewFinder.childViewById(missingId, ratingView) != null) {
                                            missingId = R.id.relativeLayout10;

                                            if ((AppCompatTextView) ViewFinder.childViewById(missingId, ratingView) != null) {
                                                missingId = R.id.relativeLayout2;

                                                if ((RelativeLayout) ViewFinder.childViewById(missingId, ratingView) != null) {
                                                    missingId = R.id.rlStars;

                                                    if ((LinearLayout) ViewFinder.childViewById(missingId, ratingView) != null) {
                                                        missingId = R.id.txSend;

                                                        final AppCompatTextView txSend = (AppCompatTextView) ViewFinder.childViewById(missingId, ratingView);
                                                        if (txSend != null) {
                                                            missingId = R.id.txReviewTitle;

                                                            if ((AppCompatTextView) ViewFinder.childViewById(missingId, ratingView) != null) {
                                                                // Reached only when all 14 lookups succeed; the
                                                                // binding keeps the root, the two images, the five
                                                                // stars and txSend, and the root must be a
                                                                // ConstraintLayout.
                                                                return new ReviewContentDialogBinding((ConstraintLayout) ratingView, dlRatingRoot, ivRateEmoJi, lavStar1, lavStar2, lavStar3, lavStar4, lavStar5, txSend);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if lavStar3 is absent, missingId still holds R.id.lavStar3, so the message
        // names that resource.
        String resourceName = ratingView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
