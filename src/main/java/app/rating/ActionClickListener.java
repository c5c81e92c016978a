/*
 * Handles clicks for three unrelated roles chosen by mode, and the three Object fields hold
 * different types in each role. Mode 0 is the review form's save button. It reads the checkboxes
 * and the free-text reason, then either flags a blank reason field with an error and keeps the
 * dialog open, or dismisses the dialog and calls submitReview. Mode 1 toggles a video through the
 * shared CustomAds.videoPlaying flag and swaps the button icon to match. Any other mode sets
 * AppDataUtils.updateLinkOpened, dismisses a dialog, and opens either this app's store listing or
 * a web address.
 */
package app.rating;

import com.cyrator.allgames.R;
import databinding.ReviewDialogBinding;
import prefs.PrefsUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.CustomAds;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;

    public final Object primary;
    public final Object owner;
    public final Object secondary;

    public ActionClickListener(ObjectRef reasonOtherText, app.rating.ReviewDialog dialog, ObjectRef feedbackText) {
        this.mode = 0;
        primary = reasonOtherText;
        owner = dialog;
        secondary = feedbackText;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The trimmed free text is stored on every click, whether or not the Other box is
                // ticked.
                ObjectRef reasonOtherText = (ObjectRef)primary;
                ReviewDialog reviewDialog = (ReviewDialog)owner;
                ObjectRef feedbackText = (ObjectRef)secondary;

                ReviewDialogBinding binding = (ReviewDialogBinding)reviewDialog.binding;
                Context context = (Context)reviewDialog.target;
                reasonOtherText.element = StringsKt.trim(binding.etReasonOther.getText().toString()).toString();
                // Because && binds tighter than ||, the form passes when any of the four fixed
                // boxes is ticked, or when Other is ticked and its text is non-blank.
                if (binding.cbBugs.isChecked() || binding.cbDesign.isChecked() || binding.cbMissingFeatures.isChecked() || binding.cbPricing.isChecked() || binding.cbOther.isChecked() && StringsKt.trim(binding.etReasonOther.getText()).length() > 0) {
                    // Joins the labels of the ticked fixed boxes in order, putting " ," before
                    // every label after the first, so ticking labels A and C gives "A ,C". With
                    // only Other ticked the result is "".
                    StringBuilder builder = new StringBuilder();
                    if (binding.cbBugs.isChecked()) {
                        if (builder.length() != 0) {
                            builder.append(" ,");
                        }

                        builder.append(binding.cbBugs.getText());
                    }

                    if (binding.cbDesign.isChecked()) {
                        if (builder.length() != 0) {
                            builder.append(" ,");
                        }

                        builder.append(binding.cbDesign.getText());
                    }

                    if (binding.cbMissingFeatures.isChecked()) {
                        if (builder.length() != 0) {
                            builder.append(" ,");
                        }

                        builder.append(binding.cbMissingFeatures.getText());
                    }

                    if (binding.cbPricing.isChecked()) {
                        if (builder.length() != 0) {
                            builder.append(" ,");
                        }

                        builder.append(binding.cbPricing.getText());
                    }

                    String selected = builder.toString();
                    // Strip leading and trailing whitespace from the joined reasons.
                    int end = selected.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Moves start forward past leading characters at or below a space, then moves
                    // end back past trailing ones; "  ab " ends with start 2 and end 3 and yields
                    // "ab". An empty string leaves end at -1 and yields "".
                    while (start <= end) {
                        boolean isSpace = selected.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else {
                            if (!isSpace) {
                                break;
                            }
                            end--;
                        }
                    }
                    feedbackText.element = selected.subSequence(start, end + 1).toString();
                    // If Other is ticked with blank text, the error shows on the field and the
                    // dialog stays open, even when a fixed box is also ticked.
                    if (binding.cbOther.isChecked() && StringsKt.isBlank((CharSequence)reasonOtherText.element)) {
                        binding.etReasonOther.setError(context.getString(R.string.enter_your_details));
                    } else {
                        if (StringsKt.isBlank((CharSequence)reasonOtherText.element)) {
                            reasonOtherText.element = "Review Is Empty";
                        }

                        reviewDialog.dismiss();
                        // The free text is passed as the review and the joined labels as the
                        // reason.
                        reviewDialog.submitReview((String)reasonOtherText.element, (String)feedbackText.element);
                    }
                } else if (binding.cbOther.isChecked() && StringsKt.isBlank((CharSequence)reasonOtherText.element)) {
                    binding.etReasonOther.setError(context.getString(R.string.enter_your_details));
                } else {
                    reasonOtherText.element = "Review Is Empty";
                    reviewDialog.dismiss();
                    reviewDialog.submitReview((String)reasonOtherText.element, (String)feedbackText.element);
                }
                break;
            // In mode 1, primary is the VideoView, secondary is the play/pause ImageView, and
            // owner is the Activity used to load the icon drawable.
            case 1:
                // CustomAds.videoPlaying serves as the playing flag. The icon shows the action the
                // next tap will take.
                if (CustomAds.videoPlaying){
                     CustomAds.videoPlaying = false;
                    ((VideoView)primary).pause();
                    ((ImageView)secondary).setImageDrawable(PrefsUtils.getDrawable((Activity)owner, R.drawable.ic_play));
                } else {
                    CustomAds.videoPlaying = true;
                    ((VideoView)primary).start();
                    ((ImageView)secondary).setImageDrawable(PrefsUtils.getDrawable((Activity)owner, R.drawable.ic_pause));
                }
                break;
            default:
                // updateLinkOpened is set before the dialog is dismissed and the app is left.
                AppDataUtils.updateLinkOpened = true;
                // In this mode, primary is the dialog, owner is the Activity that starts the
                // intent, and secondary is the target string.
                Dialog dialog = (Dialog)primary;
                dialog.dismiss();
                Activity checkUrl = (Activity)owner;
                // A target equal to this app's package name opens the app's Play Store listing
                // instead of a plain address.
                if (((String) secondary).equals(checkUrl.getPackageName())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + checkUrl.getPackageName()));
                    checkUrl.startActivity(intent);
                }  else {
                    Uri url = Uri.parse((String)secondary);
                    if (!((String)secondary).startsWith("http://") && !((String)secondary).startsWith("https://")){
                        url = Uri.parse("http://"+ ((String) secondary));
                    }

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, url);
                    checkUrl.startActivity(browserIntent);
                }
        }
    }

    /**
     * Maps callback to primary, activity to owner and extra to secondary. Dialog and View both
     * implement KeyEvent.Callback, so this constructor accepts the dialog of the default mode as
     * well as the VideoView of mode 1.
     */
    public ActionClickListener(KeyEvent.Callback callback, Object extra, Activity activity, int mode) {
        this.mode = mode;
        primary = callback;
        secondary = extra;
        owner = activity;
    }
}
