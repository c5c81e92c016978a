/*
 * Handles taps in RateDialog, with listenerType picking one of three behaviors: hiding the dialog,
 * sending the rating, or toggling a star. Star taps write the shared RatingStarsHelper.ratingLevel
 * and then set the send button's text and background. The send branch reads that level and that
 * text to choose between opening the store, showing a hint toast, or showing the feedback dialog.
 * After a send tap, a nonzero rating can also set the unlock flags in
 * SharedPreferencesUtils.preferences and notify the adapter's listener.
 */
package app.rating;

import static app.rating.RatingStarsHelper.ratingLevel;
import com.cyrator.allgames.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import app.click.ClickGuard;
import app.databinding.ReviewContentDialogBinding;
import app.log.Logger;
import prefs.SharedPreferencesUtils;
import views.ViewFinder;

public final class RateDialogClickListener implements android.view.View.OnClickListener {
    public final RateDialog rateDialog;
    /**
     * 0 hides, 1 sends, and any other value handles a star tap.
     */
    public final int listenerType;
    public RateDialogClickListener(RateDialog rateDialog,int listenerType) {
        this.listenerType=listenerType;
        this.rateDialog=rateDialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (listenerType){
            case 0:
                // Only hides; the rating and the unlock flags stay untouched.
                rateDialog.hide();
                break;
            case 1:
                // ratingLevel is at most 5, so >4 means exactly 5; the button text must also equal
                // rate_us, which the star branch sets only at level 5.
                if(RatingStarsHelper.ratingLevel>4&&Objects.equals(((ReviewContentDialogBinding)rateDialog.binding).txSend.getText(),rateDialog.context.getString(R.string.rate_us))) {
                    // Hides the dialog, then dismisses BaseDialog's dialog field, which must hold
                    // a Dialog for the cast.
                    rateDialog.hide();
                    ((Dialog)rateDialog.dialog).dismiss();
                    // The market scheme targets an installed store app by this app's package name;
                    // hostContext must be a Context for these casts.
                    Uri uri= Uri.parse("market://details?id="+((Context)rateDialog.hostContext).getPackageName());
                    Intent goToMarket=new Intent(Intent.ACTION_VIEW,uri);
                    // resolveActivity returns null when no installed app handles the market
                    // scheme; the intent then falls back to the web store page for the same
                    // package.
                    if(goToMarket.resolveActivity(((Context)rateDialog.hostContext).getPackageManager())==null){
                        uri= Uri.parse("https://play.google.com/store/apps/details?id="+((Context)rateDialog.hostContext).getPackageName());
                        goToMarket=new Intent(Intent.ACTION_VIEW,uri);
                    }
                    ((Context)rateDialog.hostContext).startActivity(goToMarket);
                }else if (RatingStarsHelper.ratingLevel==0) {
                    // at most one hint toast per second
                    if (SystemClock.elapsedRealtime() - ClickGuard.lastClickTime >= 1000L) {
                        // The time is recorded only when a toast shows, so taps inside the window
                        // don't extend it. For example, last toast at 5000 ms and a tap at 5600
                        // ms: 600 < 1000, no toast; a tap at 6000 ms shows one.
                        ClickGuard.lastClickTime = SystemClock.elapsedRealtime();
                        String message = rateDialog.context.getString(R.string.please_choose_rating);
                        // custom toast layout holding a single text view
                        View toastView = LayoutInflater.from(rateDialog.context).inflate(2131558577, null, false);
                        // The text view is required; if it is absent, the same missing-view
                        // exception as in RateDialog.bind names its resource.
                        TextView toastText = (AppCompatTextView) ViewFinder.childViewById(2131362864, toastView);
                        if (toastText == null) {
                            String resourceName = toastView.getResources().getResourceName(2131362864);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        // The toast layout's root must be a ConstraintLayout for this cast.
                        ConstraintLayout toastLayout = (ConstraintLayout) toastView;
                        toastText.setText(message);
                        Toast toast = new Toast(rateDialog.context);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastLayout);
                        toast.show();
                    }
                } else {
                    // Reached for levels 1 to 4, or for level 5 when the button text differs from
                    // rate_us.
                    rateDialog.hide();
                    rateDialog.feedbackDialog.show();
                }
                    // Runs after every branch above, including the hint-toast branch. The
                    // ratingLevel != 0 check keeps an unrated tap from unlocking.
                    // SharedPreferencesUtils.preferences must be non-null, or requireNonNull throws.
                    final SharedPreferences prefs=SharedPreferencesUtils.preferences;
                    Objects.requireNonNull(prefs);
                    // With is_lock_games unset or false, nothing below runs. For example, level 3
                    // with is_lock_games true and is_games_unlocked false sets both flags, then
                    // notifies the listener.
                    if(prefs.getBoolean("is_lock_games",false)&&ratingLevel!=0)
                    {
                        final SharedPreferences prefsUnlock=SharedPreferencesUtils.preferences;
                        Objects.requireNonNull(prefsUnlock);

                        // Checking is_games_unlocked first makes the unlock run once; later sends
                        // skip the writes and the callback.
                        if(!prefsUnlock.getBoolean("is_games_unlocked",false))
                        {
                            final SharedPreferences sharedPreferencesUnlockGames=SharedPreferencesUtils.preferences;
                            SharedPreferences.Editor editorUnlockGames=sharedPreferencesUnlockGames.edit();
                            // apply updates the in-memory values at once and writes to disk later,
                            // so the callback below already sees the new flags.
                            editorUnlockGames.putBoolean("is_games_unlocked",true).apply();
                            final SharedPreferences sharedPreferencesSetFromDialNotFromLinkGames=SharedPreferencesUtils.preferences;
                            SharedPreferences.Editor editorSetFromDialNotFromLinkGames=sharedPreferencesSetFromDialNotFromLinkGames.edit();
                            // The two flags use separate editors and apply calls, so they are
                            // saved as two edits, not as one.
                            editorSetFromDialNotFromLinkGames.putBoolean("is_from_dialog",true).apply();

                            // gamesAdapter and its listener must be non-null; a
                            // NullPointerException or any other exception from onGamesUnlocked is
                            // caught here, after both flags are already saved.
                            try{
                                rateDialog.gamesAdapter.listener.onGamesUnlocked();
                            }
                            catch (Exception e){
                                Logger.log("","");
                            }
                        }
                    }
                break;
            default:
                // Star branch: the clicked id picks the star, and the images follow the rule that
                // stars 1 to level are full and the rest empty, with star 5 using its own
                // last-star drawables.
                final ReviewContentDialogBinding ratingDialogBinding = (ReviewContentDialogBinding) rateDialog.binding;
                final AppCompatImageView lavStar1 = ratingDialogBinding.lavStar1;
                final AppCompatImageView lavStar2 = ratingDialogBinding.lavStar2;
                final AppCompatImageView lavStar3 = ratingDialogBinding.lavStar3;
                final AppCompatImageView lavStar4 = ratingDialogBinding.lavStar4;
                final AppCompatImageView lavStar5 = ratingDialogBinding.lavStar5;
                final AppCompatImageView emoji = ratingDialogBinding.ivRateEmoJi;
                // A null view makes requireNonNull throw; an id outside the five stars matches no
                // case, so the level stays the same but the button below is still refreshed.
                switch (Objects.requireNonNull(v).getId()) {
                    case R.id.lavStar1:
                        // Tapping the star equal to the current level lowers the level by one
                        // (star 1 goes to 0); any other star sets the level to that star. For
                        // example, at level 3 a tap on star 1 gives level 1 and empties stars 2 to
                        // 5.
                        if (ratingLevel == 1) {
                            ratingLevel = 0;
                            lavStar1.setImageResource(R.drawable.ic_rating_empty);
                            lavStar2.setImageResource(R.drawable.ic_rating_empty);
                            lavStar3.setImageResource(R.drawable.ic_rating_empty);
                            lavStar4.setImageResource(R.drawable.ic_rating_empty);
                            lavStar5.setImageResource(R.drawable.ic_rating_empty_last);
                            emoji.setImageResource(R.drawable.ic_emoji_default);
                        } else {
                            ratingLevel = 1;
                            lavStar1.setImageResource(R.drawable.ic_rating_full);
                            lavStar2.setImageResource(R.drawable.ic_rating_empty);
                            lavStar3.setImageResource(R.drawable.ic_rating_empty);
                            lavStar4.setImageResource(R.drawable.ic_rating_empty);
                            lavStar5.setImageResource(R.drawable.ic_rating_empty_last);
                        }
                        // updateEmoji sets the emoji for levels 1 to 5 and does nothing at 0, so
                        // the default emoji from level 0 stays.
                        RatingStarsHelper.updateEmoji(emoji);
                        break;
                    case R.id.lavStar2:
                        // Lowering empties only this star, since the stars below are already full.
                        // The default emoji set here is replaced at once by updateEmoji for the
                        // new level, e.g. 2 to 1 shows ic_emoji_1.
                        if (ratingLevel == 2) {
                            ratingLevel = 1;
                            lavStar2.setImageResource(R.drawable.ic_rating_empty);
                            emoji.setImageResource(R.drawable.ic_emoji_default);
                        } else {
                            // Setting a level repaints all five stars, since the previous level
                            // could be above or below it.
                            ratingLevel = 2;
                            lavStar1.setImageResource(R.drawable.ic_rating_full);
                            lavStar2.setImageResource(R.drawable.ic_rating_full);
                            lavStar3.setImageResource(R.drawable.ic_rating_empty);
                            lavStar4.setImageResource(R.drawable.ic_rating_empty);
                            lavStar5.setImageResource(R.drawable.ic_rating_empty_last);
                        }
                        RatingStarsHelper.updateEmoji(emoji);
                        break;
                    case R.id.lavStar3:
                        if (ratingLevel == 3) {
                            ratingLevel = 2;
                            lavStar3.setImageResource(R.drawable.ic_rating_empty);
                            emoji.setImageResource(R.drawable.ic_emoji_default);
                        } else {
                            ratingLevel = 3;
                            lavStar1.setImageResource(R.drawable.ic_rating_full);
                            lavStar2.setImageResource(R.drawable.ic_rating_full);
                            lavStar3.setImageResource(R.drawable.ic_rating_full);
                            lavStar4.setImageResource(R.drawable.ic_rating_empty);
                            lavStar5.setImageResource(R.drawable.ic_rating_empty_last);
                        }
                        RatingStarsHelper.updateEmoji(emoji);
                        break;
                    case R.id.lavStar4:
                        if (ratingLevel == 4) {
                            ratingLevel = 3;
                            lavStar4.setImageResource(R.drawable.ic_rating_empty);
                            emoji.setImageResource(R.drawable.ic_emoji_default);
                        } else {
                            ratingLevel = 4;
                            lavStar1.setImageResource(R.drawable.ic_rating_full);
                            lavStar2.setImageResource(R.drawable.ic_rating_full);
                            lavStar3.setImageResource(R.drawable.ic_rating_full);
                            lavStar4.setImageResource(R.drawable.ic_rating_full);
                            lavStar5.setImageResource(R.drawable.ic_rating_empty_last);
                        }
                        RatingStarsHelper.updateEmoji(emoji);
                        break;
                    case R.id.lavStar5:
                        if (ratingLevel == 5) {
                            ratingLevel = 4;
                            // Star 5 uses the last-star drawables in both states.
                            lavStar5.setImageResource(R.drawable.ic_rating_empty_last);
                            emoji.setImageResource(R.drawable.ic_emoji_default);
                        } else {
                            ratingLevel = 5;
                            lavStar1.setImageResource(R.drawable.ic_rating_full);
                            lavStar2.setImageResource(R.drawable.ic_rating_full);
                            lavStar3.setImageResource(R.drawable.ic_rating_full);
                            lavStar4.setImageResource(R.drawable.ic_rating_full);
                            lavStar5.setImageResource(R.drawable.ic_rating_full_last);
                        }
                        RatingStarsHelper.updateEmoji(emoji);
                        break;
                }

                // Level 5 shows rate_us, which the send branch compares to decide whether to open
                // the store; other levels show send.
                if (ratingLevel == 5) {
                    rateDialog.updateButton(R.drawable.bg_transparent_corner_20dp, R.string.rate_us);
                } else {
                    rateDialog.updateButton(R.drawable.bg_transparent_corner_20dp, R.string.send);
                }
                // Must follow the check above: at level 0, send with bg_transparent_corner_20dp is
                // set first, then replaced by the start/end-cornered background.
                if (ratingLevel == 0) {
                    rateDialog.updateButton(R.drawable.bg_transparent_corner_start_end_20dp, R.string.send);
                }
                break;
        }
    }
}
