/*
 * Builds one of two rating dialogs, chosen by constructor and remembered in variant. Variant 0
 * inflates the intro layout and keeps a RateDialog as target; variant 1 inflates the feedback form
 * and keeps the context as target. bindListeners casts the binding by the same variant and
 * attaches the click and checkbox listeners. On the form, the save listener validates the input
 * and calls submitReview. submitReview posts the rating, device name and text to the review
 * endpoint and hands the reply to a ReviewApiCallback, which reads target as its toast context.
 */
package app.rating;

import com.cyrator.allgames.R;
import app.games.list.TrendingAdapter;
import dialogs.BaseDialog;
import databinding.ReviewDialogBinding;
import databinding.ReviewIntroBinding;
import network.ApiClient;
import prefs.PrefsUtils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.HashMap;
import java.util.Map;
import views.ViewFinder;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ReviewDialog extends BaseDialog<ViewBinding> {

    public final int variant;
    // The context for the feedback variant, the follow-up rate dialog for the intro variant.
    public final Object target;

    public ReviewDialog(
        android.content.Context context,
        LayoutInflater inflater,
        app.games.list.TrendingAdapter listener
    ) {
        // The binding is inflated in a static helper because it is an argument to the super
        // constructor, and no instance code can run before super.
        super(context,
            inflater,
            inflateIntroBinding(inflater));
        variant = 0;
        // The intro dialog builds its follow-up RateDialog up front, with the same context,
        // inflater and listener.
        target = new RateDialog(context, inflater, listener);
    }

    public ReviewDialog(Context context, LayoutInflater inflater) {
        super(context, inflater, inflateDialogBinding(inflater));
        variant = 1;
        target = context;
    }

    /**
     * Looks up nine views, and every one must exist even though the binding keeps only the root,
     * the close icon and the title; otherwise a NullPointerException names the first missing id in
     * checking order.
     */
    private static ReviewIntroBinding inflateIntroBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.review_intro, null, false);
        
        ConstraintLayout consBottom = (ConstraintLayout) ViewFinder.childViewById(R.id.consBottom, root);
        AppCompatImageView imageView19 = (AppCompatImageView) ViewFinder.childViewById(R.id.imageView19, root);
        AppCompatImageView imageView21 = (AppCompatImageView) ViewFinder.childViewById(R.id.imageView21, root);
        AppCompatImageView imgCloseRate = (AppCompatImageView) ViewFinder.childViewById(R.id.imgCloseRate, root);
        LottieAnimationView laRating = (LottieAnimationView) ViewFinder.childViewById(R.id.laRating, root);
        RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.childViewById(R.id.relativeLayout7, root);
        AppCompatTextView txtHomeTitle = (AppCompatTextView) ViewFinder.childViewById(R.id.txtHomeTitle, root);
        AppCompatTextView txtNo = (AppCompatTextView) ViewFinder.childViewById(R.id.txtNo, root);
        AppCompatTextView txtYes = (AppCompatTextView) ViewFinder.childViewById(R.id.txtYes, root);

        if (consBottom != null
         && imageView19 != null
         && imageView21 != null
         && imgCloseRate != null
         && laRating != null
         && relativeLayout7 != null
         && txtHomeTitle != null
         && txtNo != null
         && txtYes != null) {

            return new ReviewIntroBinding(
                (ConstraintLayout) root,
                imgCloseRate,
                txtHomeTitle
            );
        }

        // The ternary chain checks in the same order as the if above. Reaching it means some view
        // is null, so when the first eight are present, the last one, txtYes, must be the missing
        // one.
        String missingId = root.getResources().getResourceName(
            consBottom == null ? R.id.consBottom :
            imageView19 == null ? R.id.imageView19 :
            imageView21 == null ? R.id.imageView21 :
            imgCloseRate == null ? R.id.imgCloseRate :
            laRating == null ? R.id.laRating :
            relativeLayout7 == null ? R.id.relativeLayout7 :
            txtHomeTitle == null ? R.id.txtHomeTitle :
            txtNo == null ? R.id.txtNo : R.id.txtYes
        );

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses the same pattern for the feedback form: twelve views are required, and nine of them go
     * into the binding.
     */
    private static ReviewDialogBinding inflateDialogBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.review_dialog, null, false);

        CheckBox cbBugs = (CheckBox) ViewFinder.childViewById(R.id.cbBugs, root);
        CheckBox cbDesign = (CheckBox) ViewFinder.childViewById(R.id.cbDesign, root);
        CheckBox cbMissingFeatures = (CheckBox) ViewFinder.childViewById(R.id.cbMissingFeatures, root);
        CheckBox cbPricing = (CheckBox) ViewFinder.childViewById(R.id.cbPricing, root);
        CheckBox cbOther = (CheckBox) ViewFinder.childViewById(R.id.cbOther, root);
        ConstraintLayout consBottom = (ConstraintLayout) ViewFinder.childViewById(R.id.consBottom, root);
        EditText etReasonOther = (EditText) ViewFinder.childViewById(R.id.etReasonOther, root);
        ImageView imgClose = (ImageView) ViewFinder.childViewById(R.id.imgClose, root);
        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.childViewById(R.id.linearLayout5, root);
        RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.childViewById(R.id.relativeLayout7, root);
        AppCompatTextView txtSave = (AppCompatTextView) ViewFinder.childViewById(R.id.txtSave, root);
        AppCompatTextView view5 = (AppCompatTextView) ViewFinder.childViewById(R.id.view5, root);

        if (cbBugs != null
         && cbDesign != null
         && cbMissingFeatures != null
         && cbPricing != null
         && cbOther != null
         && consBottom != null
         && etReasonOther != null
         && imgClose != null
         && linearLayout5 != null
         && relativeLayout7 != null
         && txtSave != null
         && view5 != null) {

            return new ReviewDialogBinding(
                (ConstraintLayout) root,
                cbBugs,
                cbDesign,
                cbMissingFeatures,
                cbPricing,
                cbOther,
                etReasonOther,
                imgClose,
                txtSave
            );
        }

        // Picks the first missing id in checking order; view5 is the fallback because at least one
        // lookup returned null.
        String missingId = root.getResources().getResourceName(
            cbBugs == null ? R.id.cbBugs :
            cbDesign == null ? R.id.cbDesign :
            cbMissingFeatures == null ? R.id.cbMissingFeatures :
            cbPricing == null ? R.id.cbPricing :
            cbOther == null ? R.id.cbOther :
            consBottom == null ? R.id.consBottom :
            etReasonOther == null ? R.id.etReasonOther :
            imgClose == null ? R.id.imgClose :
            linearLayout5 == null ? R.id.linearLayout5 :
            relativeLayout7 == null ? R.id.relativeLayout7 :
            txtSave == null ? R.id.txtSave : R.id.view5
        );

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void bindListeners() {
        switch (variant) {
            case 0:
                ReviewIntroBinding introBinding = (ReviewIntroBinding) binding;

                // Both intro controls use FeedbackClickListener, the title with mode 0 and the
                // close icon with mode 1.
                introBinding.txtHomeTitle.setOnClickListener(new FeedbackClickListener(this, 0));
                introBinding.imgCloseRate.setOnClickListener(new FeedbackClickListener(this, 1));
                return;

            default:
                // These two holders are created once per bindListeners call and shared by every
                // click of the save button; the free text starts as "" and the joined reasons
                // start unset.
                ObjectRef reasonOtherText = new ObjectRef();
                reasonOtherText.element = "";
                ObjectRef feedbackText = new ObjectRef();

                ReviewDialogBinding dialogBinding = (ReviewDialogBinding) binding;

                dialogBinding.imgClose.setOnClickListener(new CloseClickListener(this, 0));
                dialogBinding.txtSave.setOnClickListener(new ActionClickListener(reasonOtherText, this, feedbackText));
                dialogBinding.imgClose.setOnClickListener(new CloseClickListener(this, 1));
                // Ticking Other shows the reason field, and unticking it hides and clears the
                // field.
                dialogBinding.cbOther.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
                return;
        }

    }

    /**
     * review is sent under "review" and reason under "hint"; the save button passes the free text
     * as review and the joined checkbox labels as reason.
     */
    public void submitReview(String review, String reason) {
        Map postData = new HashMap<String, String>();
        Handler handler = AppDataUtils.mainHandler;
        String appId = PrefsUtils.getString("app_id");
        postData.put("app_id", appId);
        // The rating is whatever the static RatingStarsHelper.ratingLevel holds at the moment of
        // the call.
        postData.put("rating", String.valueOf(RatingStarsHelper.ratingLevel));
        // Brand and model are joined with an underscore, so brand B and model M give "B_M".
        postData.put("device_name", Build.BRAND + "_" + Build.MODEL);
        postData.put("review", review);
        postData.put("hint", reason);
        // Creates the shared ApiClient instance on first use.
        if (ApiClient.instance == null) {
            ApiClient.instance = new ApiClient(9);
        }

        // The endpoint path is appended to the store domain read from preferences; the variant 0
        // callback shows a toast on success and stays silent on failure.
        String storeDomain = PrefsUtils.getString("store_domain");
        ReviewApiCallback callback = new ReviewApiCallback(this, 0);
        ApiClient.post((Context)super.context, storeDomain, "api/v3/app-review", postData, callback);
    }
}
