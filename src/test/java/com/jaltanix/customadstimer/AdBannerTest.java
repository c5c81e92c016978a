/*
 * Checks the Banner_Webview banner on the game screen, using helpers from AdTestBase that launch
 * with an edited configuration and open the game screen. A working SDK puts an ATBannerView in the
 * container; when the network banner fails a house banner image appears whose tap opens the custom
 * ad page in a dialog. slotHiddenWithItsReason adds one blocking condition at a time and expects
 * the slot empty with a log line naming the latest one.
 */
package com.jaltanix.customadstimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.anythink.banner.api.ATBannerView;
import com.cyrator.allgames.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import prefs.PrefsUtils;

/** The Banner_Webview banner of the game screen. */
public class AdBannerTest extends AdTestBase {
    @Test
    public void bannerFillsFromTheSdk() throws Exception {
        // An identity edit launches with the configuration unchanged.
        launch(s -> s);
        WebViewActivity web = game();
        assertEquals(1, web.binding.adContainer.getChildCount());
        assertTrue(web.binding.adContainer.getChildAt(0) instanceof ATBannerView);
        assertEquals(View.VISIBLE, web.binding.adContainer.getVisibility());
        // Once the banner is in, the loading shimmer is hidden.
        assertEquals(View.GONE, web.binding.shimmerBinding.shimmerBannerAd.getVisibility());
    }

    @Test
    public void failingNetworkFallsBackToTheHouseBannerWhoseTapOpensTheCustomPage() throws Exception {
        launch(noIds("banner"));
        WebViewActivity web = game();
        ViewGroup container = web.binding.adContainer;
        assertEquals(1, container.getChildCount());
        // The house banner's image sits one level inside the container's only child.
        View image = child(container, 0, 0);
        assertTrue(image instanceof ImageView);
        assertEquals(View.GONE, web.binding.shimmerBinding.shimmerBannerAd.getVisibility());

        tap(image);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // The dialog's WebView loads the custom ad page from the server.
        assertEquals(server.baseUrl() + "page/ad.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // ivLinkOut closes the page dialog.
        page.findViewById(R.id.ivLinkOut).performClick();
        assertFalse(page.isShowing());
    }

    @Test
    public void slotHiddenWithItsReason() throws Exception {
        launch(noIds("banner"));
        // Conditions pile up: each later step keeps the earlier ones, and the logged reason
        // changes to the new one, so premium is checked before connectivity, connectivity before
        // placement, and placement before the show flag.
        PrefsUtils.putBoolean("show_banner_ad", false);
        assertHidden("Custom BannerAd not show. Show flag is false");
        PrefsUtils.putString("show_key_of_ads", off("Banner_Webview").apply(PrefsUtils.getString("show_key_of_ads")));
        assertHidden("BannerAd not requested. AdPlacement name is null/empty or ShowAd flag is false");
        online(false);
        assertHidden("BannerAd not requested. No internet connection");
        PrefsUtils.putBoolean("is_premium_user", true);
        assertHidden("BannerAd not requested. Premium User");
    }

    /**
     * Each call opens a fresh game screen, so the slot is evaluated under the current preferences.
     */
    private void assertHidden(String reason) {
        WebViewActivity web = game();
        assertEquals(reason, said("CustomBannerAd"));
        assertEquals(View.GONE, web.binding.shimmerBinding.shimmerBannerAd.getVisibility());
        assertEquals(0, web.binding.adContainer.getChildCount());
    }
}
