/*
 * Checks single rating rules in isolation on a bare AppCompatActivity host, with locking switched
 * on in preferences. These rules are the star clicks, sending with five stars, which rows are
 * locked, and refusing an empty reason. Each test builds its dialog or screen directly instead of
 * navigating there.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ReviewContentDialogBinding;
import cache.GameCache;
import com.cyrator.allgames.R;
import com.cyrator.allgames.activity.TrendingGamesActivity;
import com.cyrator.allgames.model.TrendingGameListModel;
import com.google.gson.Gson;
import databinding.ReviewDialogBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SharedPreferencesUtils;

/** The rules locked games rest on: the star rule, send with five stars, the lock pattern, the refused empty reason. */
@RunWith(RobolectricTestRunner.class)
public class RatingRulesTest {
    private Application app;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RatingStarsHelper.ratingLevel = 3; // left by an earlier dialog: a new one starts from no rating
        // commit writes synchronously, so the flag is in place before any dialog or screen reads
        // it.
        SharedPreferencesUtils.preferences.edit().putBoolean("is_lock_games", true).commit();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void tappingStarsSetsAndClearsTheLevelWithEmojiAndButton() {
        RateDialog rate = new RateDialog(host, host.getLayoutInflater(), null);
        rate.show();
        // The dialog's binding is typed loosely, so the test casts it to reach the star views.
        ReviewContentDialogBinding b = (ReviewContentDialogBinding) rate.binding;
        b.lavStar3.performClick();
        assertRating(b, 3, R.drawable.ic_emoji_3, R.string.send, R.drawable.bg_transparent_corner_20dp);
        // Tapping the star that matches the current level lowers it by one: 3 becomes 2. Tapping
        // another star sets the level to that star.
        b.lavStar3.performClick();
        assertRating(b, 2, R.drawable.ic_emoji_2, R.string.send, R.drawable.bg_transparent_corner_20dp);
        b.lavStar5.performClick();
        // Only five stars switch the button label from send to rate us.
        assertRating(b, 5, R.drawable.ic_emoji_5, R.string.rate_us, R.drawable.bg_transparent_corner_20dp);
        b.lavStar5.performClick();
        assertRating(b, 4, R.drawable.ic_emoji_4, R.string.send, R.drawable.bg_transparent_corner_20dp);
        b.lavStar1.performClick();
        assertRating(b, 1, R.drawable.ic_emoji_1, R.string.send, R.drawable.bg_transparent_corner_20dp);
        b.lavStar1.performClick();
        // At level 0 the emoji falls back to the default and the button takes the start-end
        // background.
        assertRating(b, 0, R.drawable.ic_emoji_default, R.string.send, R.drawable.bg_transparent_corner_start_end_20dp);
    }

    @Test
    public void fiveStarsOpenTheStore() {
        RateDialog rate = new RateDialog(host, host.getLayoutInflater(), null);
        rate.show();
        ReviewContentDialogBinding b = (ReviewContentDialogBinding) rate.binding;
        assertFalse(SharedPreferencesUtils.preferences.getBoolean("is_games_unlocked", false));
        b.lavStar5.performClick();
        // With five stars, send opens the store page for this package instead of the feedback
        // form.
        b.txSend.performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(rate.dialog.isShowing());
        // The dialog closes and the games become unlocked without a written review.
        assertTrue(SharedPreferencesUtils.preferences.getBoolean("is_games_unlocked", false));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void lockedRowsAreTheFirstTwoOfEveryFiveAndOpenTheIntro() {
        GameCache.games.clear();
        // Seven items give positions 0 to 6, enough to see the pattern repeat after five.
        GameCache.games.addAll(new Gson().fromJson("[{'link':'a'},{'link':'b'},{'link':'c'},{'link':'d'},"
                + "{'link':'e'},{'link':'f'},{'link':'g'}]", TrendingGameListModel.class));
        TrendingGamesActivity screen = Robolectric.buildActivity(TrendingGamesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) screen.binding.gamesList;
        StringBuilder locks = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            locks.append(lockIcon(rows, i).getVisibility() == View.VISIBLE ? 'L' : '-');
        }
        // Positions 0, 1, 5 and 6 are locked, the ones where position % 5 is below 2.
        assertEquals("LL---LL", locks.toString());

        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog open = ShadowDialog.getLatestDialog();
        // An unlocked row opens no intro dialog: either no dialog exists or the latest one lacks
        // the intro title.
        assertTrue(open == null || open.findViewById(R.id.txtHomeTitle) == null);
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        assertNotNull(intro.findViewById(R.id.txtHomeTitle));
    }

    @Test
    public void otherWithAnEmptyReasonIsRefused() {
        ReviewDialog form = new ReviewDialog(host, host.getLayoutInflater());
        form.show();
        ReviewDialogBinding b = (ReviewDialogBinding) form.binding;
        b.cbOther.performClick();
        assertEquals(View.VISIBLE, b.etReasonOther.getVisibility());
        // A reason of only spaces counts as empty.
        b.etReasonOther.setText("   ");
        b.txtSave.performClick();
        assertEquals(app.getString(R.string.enter_your_details), String.valueOf(b.etReasonOther.getError()));
        // Clearing the error shows that the second save sets it again.
        b.etReasonOther.setError(null);
        // Adding Bugs does not help while Other is still checked with an empty reason.
        b.cbBugs.performClick();
        b.txtSave.performClick();
        assertEquals(app.getString(R.string.enter_your_details), String.valueOf(b.etReasonOther.getError()));
        assertTrue(form.dialog.isShowing());
        // A refused save keeps the form open and shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    private static ImageView lockIcon(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(0x7f0a02af);
    }

    /**
     * Stars below the level must show the full drawable and the rest the empty one. The fifth star
     * uses the _last variants.
     */
    private void assertRating(ReviewContentDialogBinding b, int level, int emoji, int text, int background) {
        assertEquals(level, RatingStarsHelper.ratingLevel);
        ImageView[] stars = {b.lavStar1, b.lavStar2, b.lavStar3, b.lavStar4, b.lavStar5};
        for (int i = 0; i < 5; i++) {
            int full = i < 4 ? R.drawable.ic_rating_full : R.drawable.ic_rating_full_last;
            int empty = i < 4 ? R.drawable.ic_rating_empty : R.drawable.ic_rating_empty_last;
            assertEquals("star " + (i + 1), i < level ? full : empty, resourceOf(stars[i].getDrawable()));
        }
        assertEquals(emoji, resourceOf(b.ivRateEmoJi.getDrawable()));
        assertEquals(app.getString(text), b.txSend.getText().toString());
        assertEquals(background, resourceOf(b.txSend.getBackground()));
    }

    private static int resourceOf(Drawable drawable) {
        // Robolectric's shadow records the resource id a drawable was loaded from, which lets
        // drawables be compared by id.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
