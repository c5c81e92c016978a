/*
 * Robolectric tests of the native ad slot on the intro, home, all-categories and trending screens,
 * checked through each screen's adContainer and its shimmer placeholder. Every test first calls
 * launch() from AdTestBase, which seeds the config and runs the loading screen; only then is the
 * screen under test built. houseNative() makes network natives fail and narrows the stored
 * custom-ad list, so the home slot can only fall back to house image or video ads.
 * slotHiddenWithItsReason changes prefs step by step without undoing them, so each expected log
 * reason holds only with every earlier change still in force.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.nativead.api.ATNativeAdView;
import com.cyrator.allgames.AppFixture;
import com.cyrator.allgames.activity.AllCategoryActivity;
import com.cyrator.allgames.activity.IntroActivity;
import com.cyrator.allgames.activity.MainActivity;
import com.cyrator.allgames.activity.TrendingGamesActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import prefs.PrefsUtils;

/** The native slots of onboarding, home, all categories and trending games. */
public class AdNativeTest extends AdTestBase {
    /**
     * Goes through screen(), which also idles the main looper for 300 ms, so the ad callbacks
     * posted while the activity was created have run before the caller asserts.
     */
    private static MainActivity home() {
        return screen(MainActivity.class, new Intent()).get();
    }

    /**
     * Throws ClassCastException when the id is not a TextView and NullPointerException when the ad
     * has no such view; either fails the test.
     */
    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSlotFillsFromTheSdk() throws Exception {
        // The identity edit keeps the seeded config as it is, so every ad id is present and the
        // SDK fill path is taken.
        launch(s -> s);
        IntroActivity intro = screen(IntroActivity.class, new Intent()).get();
        assertFilled(intro.binding.adContainer, intro.binding.nativeAdLayout.shimmerNative);
        MainActivity home = home();
        // The binding field names differ per screen: trending keeps its shimmer under
        // shimmerBinding, not nativeAdLayout.
        assertFilled(home.mBinding.adContainer, home.mBinding.nativeAdLayout.shimmerNative);
        AllCategoryActivity categories = screen(AllCategoryActivity.class, new Intent()).get();
        assertFilled(categories.binding.adContainer, categories.binding.nativeAdLayout.shimmerNative);
        TrendingGamesActivity trending = screen(TrendingGamesActivity.class, new Intent()).get();
        assertFilled(trending.binding.adContainer, trending.binding.shimmerBinding.shimmerNative);
    }

    /**
     * The SDK ad must be the container's only child, an ATNativeAdView, with the title and CTA
     * views one level inside it at child(container, 0, 0). The shimmer is gone once the slot is
     * filled.
     */
    private static void assertFilled(ViewGroup container, View shimmer) {
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ATNativeAdView);
        assertEquals("Test Ad", text(child(container, 0, 0), R.id.ad_title));
        assertEquals("Open", text(child(container, 0, 0), R.id.ad_cta));
        assertEquals(View.GONE, shimmer.getVisibility());
    }

    /** Network natives fail; of the fetched house ads only those whose media ends so are kept. */
    private View houseNative(String end) throws Exception {
        // Blanks every test_native_N id, so each network native load fails and the house fallback
        // is used.
        launch(noIds("native"));
        // LIST is the key under which launch() stored the custom-ad list it fetched; with end
        // ".png", only entries whose mediaURL ends in .png survive the filter.
        JSONArray all = new JSONArray(PrefsUtils.getString(LIST));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("mediaURL").endsWith(end)) {
                kept.put(all.getJSONObject(i));
            }
        }
        // Written back before home() creates the screen, so the slot reads only the filtered list.
        PrefsUtils.putString(LIST, kept.toString());
        MainActivity home = home();
        assertEquals(View.GONE, home.mBinding.nativeAdLayout.shimmerNative.getVisibility());
        // Unlike the SDK ad, the house ad view sits directly as the container's first child.
        return child(home.mBinding.adContainer, 0);
    }

    @Test
    public void failingNetworkFallsBackToTheHouseImageNative() throws Exception {
        View ad = houseNative(".png");
        assertEquals("Block Puzzle", text(ad, R.id.ad_title));
        assertEquals("Play now", text(ad, R.id.ad_call_to_action));
        // An image house ad puts an ImageView first in its media container.
        assertTrue(child(ad.findViewById(R.id.container_am_media), 0) instanceof ImageView);
        tap(ad);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void houseVideoNativePlaysPausesAndMutes() throws Exception {
        View ad = houseNative(".mp4");
        assertEquals("Turbo Racer", text(ad, R.id.ad_title));
        ViewGroup media = ad.findViewById(R.id.container_am_media);
        // The test relies on this child order in the media container: 0 the VideoView, 1 the view
        // shown on completion, 2 the play button, 3 a view hidden once prepared, 4 the controls,
        // which hold play/pause (0) and mute (1).
        VideoView video = (VideoView) media.getChildAt(0);
        View play = media.getChildAt(2);
        View controls = media.getChildAt(4);
        ImageView playPause = (ImageView) child(controls, 0);
        ImageView mute = (ImageView) child(controls, 1);
        // ShadowVideoView only records start and pause calls and plays nothing, so the test fires
        // the prepared and completion listeners itself.
        ShadowVideoView player = shadowOf(video);
        // Playback is already requested before preparation, while the controls stay hidden until
        // then.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, controls.getVisibility());

        MediaPlayer mediaPlayer = new MediaPlayer();
        player.getOnPreparedListener().onPrepared(mediaPlayer);
        assertEquals(View.GONE, media.getChildAt(3).getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());
        // Mute starts as ic_unmute and one click turns it to ic_mute; play/pause alternates PAUSE
        // with ic_play and START with ic_pause.
        assertIcon(R.drawable.ic_unmute, mute);
        playPause.performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertIcon(R.drawable.ic_play, playPause);
        playPause.performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertIcon(R.drawable.ic_pause, playPause);
        mute.performClick();
        assertIcon(R.drawable.ic_mute, mute);

        // Completion hides the video and shows child 1; clicking play shows the video again and
        // restarts it.
        player.getOnCompletionListener().onCompletion(mediaPlayer);
        assertEquals(View.VISIBLE, media.getChildAt(1).getVisibility());
        assertEquals(View.GONE, video.getVisibility());
        play.performClick();
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // A tap on the ad while the video plays pauses it, shows the play button and opens a
        // dialog.
        tap(ad);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void assertIcon(int drawable, ImageView view) {
        // Compares the resource id the drawable was inflated from, which the shadow keeps, rather
        // than comparing drawable instances.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void slotHiddenWithItsReason() throws Exception {
        launch(noIds("native"));
        // An empty list gives the "adData is empty/null" reason.
        PrefsUtils.putString(LIST, "");
        assertHidden("Custom NativeAd not show. adData is empty/null");
        // Running the app for 1000 ms fetches the list again, so the next step no longer fails on
        // an empty list.
        AppFixture.runFor(app, 1000);
        assertFalse(PrefsUtils.getString(LIST).isEmpty());
        PrefsUtils.putBoolean("show_native_ad", false);
        // Each later reason is logged while all earlier conditions still hold, so premium is
        // reported ahead of no internet, no internet ahead of the placement being off, and that
        // ahead of the show flag.
        assertHidden("Custom NativeAd not show. Show flag is false");
        // Rewrites the stored placement JSON so that Native_Home has showAd false.
        PrefsUtils.putString("show_key_of_ads", off("Native_Home").apply(PrefsUtils.getString("show_key_of_ads")));
        assertHidden("NativeAd not requested. AdPlacementName is null/empty ShowAd flag is false");
        online(false);
        assertHidden("NativeAd not requested. No internet connection");
        PrefsUtils.putBoolean("is_premium_user", true);
        assertHidden("NativeAd not requested. Premium User");
    }

    private static void assertHidden(String reason) {
        // Builds a fresh MainActivity each time and reads only the last CustomNativeAd log line,
        // so earlier reasons cannot match by accident.
        MainActivity home = home();
        assertEquals(reason, said("CustomNativeAd"));
        assertEquals(View.GONE, home.mBinding.nativeAdLayout.shimmerNative.getVisibility());
        assertEquals(0, home.mBinding.adContainer.getChildCount());
    }
}
