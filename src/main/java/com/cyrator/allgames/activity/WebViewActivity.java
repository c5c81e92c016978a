/*
 * Hosts one WebView that loads a URL passed in the launching Intent, configured in one of two ways
 * depending on an is_game_url extra. In game mode it widens the WebView's settings, reports
 * progress through a progress bar, may route WebView traffic through a proxy address stored in
 * preferences, and runs the same premium, network, container and flag gating for a banner ad.
 * Otherwise it hides the banner area, installs a navigation client and turns file access off.
 * Settings and client are always in place before loadUrl, and the lifecycle overrides pass pause,
 * resume and destroy on to the WebView, so onCreate must have set the binding first.
 */
package com.cyrator.allgames.activity;

import app.url.AdSdkHelper;
import F7.i;

import web.NavigationWebViewClient;

import prefs.PrefsUtils;

import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;


import views.ViewFinder;

import callbacks.ActionRunnable;
import callbacks.BackPressCallback;

import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;
import androidx.webkit.WebViewFeature;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.CustomAds;
import com.jaltanix.customadstimer.TaskExecutor;
import com.jaltanix.customadstimer.ProgressWebViewClient;

import bindings.ShimmerBannerAdBinding;
import webbinding.WebViewBinding;

import java.util.ArrayList;

/**
 * The binding is the only view state; loadPage and each lifecycle override reach the WebView
 * through it.
 */
public final class WebViewActivity extends BaseActivity {

    /**
     * Set in onCreate only once every required view is found; if creation throws first, it stays
     * null and the lifecycle overrides below end in throw null.
     */
    public WebViewBinding binding;
    /**
     * Keeps its initial value when the Intent carries no extras; overwritten by the "Url" extra
     * otherwise.
     */
    public String url = "";
    /**
     * Chooses the configuration branch in onCreate; false unless the Intent explicitly sets it.
     */
    public boolean isGameUrl;
    public static final int initialIndex = 0;

    @Override
    public final void loadPage() {
        // Reloads whatever url currently holds, using the client and settings onCreate installed.
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            ((WebView) webViewBinding.webView).loadUrl(this.url);
        } else {
            i.m("mBinding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to LinearLayout below and becomes the
        // content view only after all lookups succeed.
        View inflate = getLayoutInflater().inflate(2131558433, null, false);
        // id follows the lookup in progress so the closing throw can name whichever view was
        // missing.
        int id = 2131362505;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.childViewById(id, inflate);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) inflate;
            id = 2131362654;
            ProgressBar progressBar = (ProgressBar) ViewFinder.childViewById(id, inflate);
            if (progressBar != null) {
                id = 2131362713;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.childViewById(id, inflate);
                if (relativeLayout != null) {
                    id = 2131362745;
                    View shimmerView = ViewFinder.childViewById(id, inflate);
                    if (shimmerView != null) {
                        // The shimmer child is checked separately and throws with its own ID,
                        // because the shared throw at the end would report id, which at this point
                        // still holds the shimmer container's ID.
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewFinder.childViewById(2131362743, shimmerView);
                        if (shimmerLayout == null) {
                            Resources resources = shimmerView.getResources();
                            throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(2131362743)));
                        }
                        // The container is cast directly, so a non-RelativeLayout container fails
                        // with ClassCastException rather than the missing-view message.
                        RelativeLayout relativeLayout2 = (RelativeLayout) shimmerView;
                        ShimmerBannerAdBinding shimmerBinding = new ShimmerBannerAdBinding(relativeLayout2, shimmerLayout);
                        id = 2131362908;
                        WebView webView = (WebView) ViewFinder.childViewById(id, inflate);
                        if (webView != null) {
                            this.binding = new WebViewBinding(linearLayout2, linearLayout, progressBar, relativeLayout, shimmerBinding, webView);
                            setContentView(linearLayout2);
                            // Registered as soon as the binding exists, before the extras are
                            // read, so the callback is in place even if a later step throws.
                            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
                            // Both the Intent and its extras are checked; when either is missing
                            // the url and isGameUrl fields keep their defaults and the non-game
                            // branch runs.
                            if (!(getIntent() == null || getIntent().getExtras() == null)) {
                                BaseBundle extras = getIntent().getExtras();
                                i.c(extras);
                                // Falls back to the default when the key is absent, so url is
                                // never null afterwards.
                                String string = extras.getString("Url", "");
                                i.e(string, "getString(...)");
                                this.url = string;
                                BaseBundle extras2 = getIntent().getExtras();
                                i.c(extras2);
                                this.isGameUrl = extras2.getBoolean("is_game_url", false);
                            }
                            WebViewBinding webViewBinding = this.binding;
                            if (webViewBinding != null) {
                                ((WebView) webViewBinding.webView).getSettings().setJavaScriptEnabled(true);
                                // Game mode only: the settings below, the progress client, the
                                // proxy and the banner ad are all confined to this branch.
                                if (this.isGameUrl) {
                                    WebViewBinding webViewBinding2 = this.binding;
                                    if (webViewBinding2 != null) {
                                        ((WebView) webViewBinding2.webView).getSettings().setLoadWithOverviewMode(true);
                                        WebViewBinding webViewBinding3 = this.binding;
                                        if (webViewBinding3 != null) {
                                            ((WebView) webViewBinding3.webView).getSettings().setUseWideViewPort(true);
                                            WebViewBinding webViewBinding4 = this.binding;
                                            if (webViewBinding4 != null) {
                                                ((WebView) webViewBinding4.webView).getSettings().setDomStorageEnabled(true);
                                                WebViewBinding webViewBinding5 = this.binding;
                                                if (webViewBinding5 != null) {
                                                    ((WebView) webViewBinding5.webView).getSettings().setCacheMode(1);
                                                    WebViewBinding webViewBinding6 = this.binding;
                                                    if (webViewBinding6 != null) {
                                                        ((WebView) webViewBinding6.webView).getSettings().setDatabaseEnabled(true);
                                                        WebViewBinding webViewBinding7 = this.binding;
                                                        if (webViewBinding7 != null) {
                                                            ((WebView) webViewBinding7.webView).getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));
                                                            WebViewBinding webViewBinding8 = this.binding;
                                                            if (webViewBinding8 != null) {
                                                                ((WebView) webViewBinding8.webView).getSettings().setSupportZoom(true);
                                                                WebViewBinding webViewBinding9 = this.binding;
                                                                if (webViewBinding9 != null) {
                                                                    ((WebView) webViewBinding9.webView).getSettings().setMixedContentMode(2);
                                                                    WebViewBinding webViewBinding10 = this.binding;
                                                                    if (webViewBinding10 != null) {
                                                                        ((WebView) webViewBinding10.webView).getSettings().setGeolocationEnabled(true);
                                                                        WebViewBinding webViewBinding11 = this.binding;
                                                                        if (webViewBinding11 != null) {
                                                                            ((WebView) webViewBinding11.webView).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                                                            WebViewBinding webViewBinding12 = this.binding;
                                                                            if (webViewBinding12 != null) {
                                                                                WebViewBinding webViewBinding13 = this.binding;
                                                                                if (webViewBinding13 != null) {
                                                                                    ((WebView) webViewBinding12.webView).setWebViewClient(new ProgressWebViewClient((ProgressBar) webViewBinding13.progressBar));
                                                                                    Handler handler = AppDataUtils.mainHandler;
                                                                                    // The proxy is considered only when the
                                                                                    // "start_server" flag is true and a non-empty
                                                                                    // "server_url" is stored; otherwise the WebView
                                                                                    // keeps its default routing.
                                                                                    if (PrefsUtils.getBoolean("start_server")) {
                                                                                        String serverUrl = PrefsUtils.getString("server_url");
                                                                                        i.c(serverUrl);
                                                                                        if (serverUrl.length() > 0) {
                                                                                            ArrayList arrayList = new ArrayList();
                                                                                            ArrayList<String> arrayList2 = new ArrayList<>();
                                                                                            // The preference is read a second time here rather
                                                                                            // than reusing serverUrl; both reads are of the same
                                                                                            // key.
                                                                                            String proxyUrl = PrefsUtils.getString("server_url").toString();
                                                                                            arrayList.add(new ProxyConfig.ProxyRule(proxyUrl));
                                                                                            arrayList.add(new ProxyConfig.ProxyRule("direct://"));
                                                                                            // The second list is the bypass list and is left
                                                                                            // empty, so no host is exempted from the rules.
                                                                                            ProxyConfig proxyRequest = new ProxyConfig(arrayList, arrayList2);
                                                                                            // On a WebView that lacks proxy override support the
                                                                                            // whole step is skipped silently and pages load
                                                                                            // without the proxy.
                                                                                            if (WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
                                                                                                // The override applies to every WebView in the app
                                                                                                // process, not only this one, and takes effect
                                                                                                // asynchronously; the executor and runnable passed
                                                                                                // here receive the completion notification.
                                                                                                ProxyController.getInstance().setProxyOverride(proxyRequest, new TaskExecutor(2), new ActionRunnable(18));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    WebViewBinding webViewBinding14 = this.binding;
                                                                                    if (webViewBinding14 != null) {
                                                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ShimmerBannerAdBinding) webViewBinding14.shimmerBinding).shimmerBannerAd;
                                                                                        // Evaluated before the premium check, so the
                                                                                        // placement lookup runs even for premium users.
                                                                                        boolean AdToShow = AdSdkHelper.shouldShowAd("Banner_Webview");
                                                                                        // Same ordered gating as the native ad elsewhere:
                                                                                        // premium, network, container, then the placement
                                                                                        // flag; the first failure decides which hide message
                                                                                        // is logged.
                                                                                        if (!PrefsUtils.getBoolean("is_premium_user")) {
                                                                                            if (PrefsUtils.isNetworkAvailable(this)) {
                                                                                                LinearLayout linearLayout3 = (LinearLayout) webViewBinding14.adContainer;
                                                                                                if (linearLayout3 != null) {
                                                                                                    if (AdToShow) {
                                                                                                        // Three banner IDs and a trailing argument are
                                                                                                        // handed to CustomAds, which decides how they are
                                                                                                        // used.
                                                                                                        CustomAds.loadBanner(this, linearLayout3, shimmerFrameLayout, AdSdkHelper.bannerAdId1, AdSdkHelper.bannerAdId2, AdSdkHelper.bannerAdId3, 1);
                                                                                                    } else {
                                                                                                        AdSdkHelper.hideBannerAd(shimmerFrameLayout, "BannerAd not requested. AdPlacement name is null/empty or ShowAd flag is false");
                                                                                                    }
                                                                                                } else {
                                                                                                    AdSdkHelper.hideBannerAd(shimmerFrameLayout, "BannerAd not requested. AdContainer is null");
                                                                                                }
                                                                                            } else {
                                                                                                AdSdkHelper.hideBannerAd(shimmerFrameLayout, "BannerAd not requested. No internet connection");
                                                                                            }
                                                                                        } else {
                                                                                            AdSdkHelper.hideBannerAd(shimmerFrameLayout, "BannerAd not requested. Premium User");
                                                                                        }
                                                                                    } else {
                                                                                        i.m("mBinding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    i.m("mBinding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                i.m("mBinding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            i.m("mBinding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        i.m("mBinding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    i.m("mBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                i.m("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            i.m("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        i.m("mBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    i.m("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                i.m("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            i.m("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        i.m("mBinding");
                                        throw null;
                                    }
                                } else {
                                    // Non-game mode: no banner, a navigation client, and file
                                    // access off; the wider game settings above are not applied.
                                    WebViewBinding webViewBinding15 = this.binding;
                                    if (webViewBinding15 != null) {
                                        ((RelativeLayout) webViewBinding15.bannerLayout).setVisibility(8);
                                        WebViewBinding webViewBinding16 = this.binding;
                                        if (webViewBinding16 != null) {
                                            ((WebView) webViewBinding16.webView).setWebViewClient(new NavigationWebViewClient(this, 3));
                                            WebViewBinding webViewBinding17 = this.binding;
                                            if (webViewBinding17 != null) {
                                                ((WebView) webViewBinding17.webView).getSettings().setAllowFileAccess(false);
                                            } else {
                                                i.m("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            i.m("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        i.m("mBinding");
                                        throw null;
                                    }
                                }
                                WebViewBinding webViewBinding18 = this.binding;
                                if (webViewBinding18 != null) {
                                    ((WebView) webViewBinding18.webView).loadUrl(this.url);
                                    return;
                                } else {
                                    i.m("mBinding");
                                    throw null;
                                }
                            } else {
                                i.m("mBinding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        Resources resources2 = inflate.getResources();
        throw new NullPointerException("Missing required view with ID: ".concat(resources2.getResourceName(id)));
    }

    @Override
    public final void onPause() {
        // super runs first, then the WebView is paused; a binding left null by a failed onCreate
        // ends in throw null here.
        super.onPause();
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            ((WebView) webViewBinding.webView).onPause();
        } else {
            i.m("mBinding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        // Resumes the WebView that onPause paused, keeping the two calls paired across the
        // activity lifecycle.
        super.onResume();
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            ((WebView) webViewBinding.webView).onResume();
        } else {
            i.m("mBinding");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed after super.onDestroy; once this runs it must not be used
        // again, so loadPage is only meaningful before this point.
        super.onDestroy();
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            ((WebView) webViewBinding.webView).destroy();
        } else {
            i.m("mBinding");
            throw null;
        }
    }
}
