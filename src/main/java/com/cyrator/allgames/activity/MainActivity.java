/*
 * Builds and runs the home screen. onCreate inflates a drawer layout and checks that every
 * required child view exists, throwing with the view's resource name if one is missing. It then
 * wraps the views in ActivityMainBinding and fills three sections: banners, a category grid with a
 * full category list, and trending games. Each section is drawn from GameCache when that cache is
 * non-empty, or else fetched through the shared ApiClient with a ListCallback tagged 0, 1 or 2.
 * Each show method hides its section's shimmer, and loadAllContent uses those shimmers to decide
 * whether to load again. onCreate also starts the consent update, which on API 33+ may wait for a
 * notification permission result, shows an app-open ad when launched from splash, and either loads
 * or hides a native ad.
 */
package com.cyrator.allgames.activity;

import app.games.list.BannerAdapter;
import app.games.list.CategoryAdapter;
import app.games.list.TrendingAdapter;

import app.support.OneDimensionalWriter;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ShimmerNativeBinding;
import bindings.ShimmerSectionBinding;

import cache.GameCache;

import callbacks.ListCallback;
import callbacks.NavClickListener;
import callbacks.ConsentErrorListener;
import callbacks.ConsentUpdateListener;
import callbacks.WebLinkCallback;
import callbacks.BackPressCallback;

import collections.ListUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyrator.allgames.R;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.CustomAds;

import consent.ConsentInfo;
import consent.ConsentManager;
import consent.ConsentProvider;

import consentrequest.RequestParams;

import databinding.ActivityMainBinding;

import app.rating.RatingStarsHelper;
import app.rating.ReviewDialog;

import java.util.ArrayList;
import java.util.List;

import listeners.GameActionListener;
import listeners.WebLinkListener;

import logging.Logger;

import app.url.AdSdkHelper;

import network.ApiClient;
import network.NetworkMonitor;

import permissions.PermissionCompat;

import placeholders.CardSectionBinding;

import shimmer.ShimmerFrameBinding;

import prefs.SharedPreferencesUtils;

import prefs.PrefsUtils;

import views.ViewFinder;

/**
 * Home activity that also acts as the GameActionListener and WebLinkListener handed to its
 * adapters and callbacks, so their clicks come back here to open links behind an interstitial or
 * show the lock dialog.
 */
public final class MainActivity extends BaseActivity implements GameActionListener, WebLinkListener {

    public static final int DEFAULT_INDEX = 0 ;
    public ActivityMainBinding mBinding;
    public ArrayList cachedGames;
    public ArrayList cachedBanners;
    public ArrayList cachedCategories;
    /**
     * Set only in showTrendingGames, so it stays null until the trending section has been drawn;
     * showLockDialog and onResume both read it.
     */
    public TrendingAdapter trendingGameAdapter;
    /**
     * Drawer rows looked up with findViewById after setContentView in onCreate, not taken from
     * mBinding.
     */
    public RelativeLayout relShareApp,relRateUs,relMoreApps,relPrivacyPolicy,relTermNCondition;
    public RecyclerView rcvGameCollection;
    public long lastClickTime;

    /**
     * Checks that the drawer is open before closing it, using the same gravity value for the check
     * and the close call.
     */
    public final void closeDrawer() {
        if (this.mBinding.drawerLayout.isDrawerOpen(8388611)) {
            this.mBinding.drawerLayout.closeDrawer(8388611);
        }
    }

   /**
    * Called from onCreate, or from onRequestPermissionsResult when onCreate had to ask for
    * notification permission first. It builds request parameters with the under-age tag off and
    * the app id from resources. It then asks the ConsentInfo from the consent manager's provider
    * to refresh, with one listener for success and one for errors.
    */
   public final void requestConsentUpdate(){
       RequestParams params = new RequestParams();
       params.tagForUnderAgeOfConsent = false;
       params.adMobAppId = getResources().getString(2131886107);
       // The consent call gets a second RequestParams object built from the configured one, not
       // the one filled in above.
       RequestParams requestParams = new RequestParams(params);
       ConsentManager cManager = ConsentManager.get(MainActivity.this);
       // The provider field is cast before getInformation is called, and the result is cast to
       // ConsentInfo.
       ConsentInfo cInfo = (ConsentInfo) ((ConsentProvider) cManager.provider).getInformation();
       cInfo.requestConsentInfoUpdate(
               MainActivity.this,
               requestParams,
               new ConsentUpdateListener(MainActivity.this, cInfo),
               new ConsentErrorListener(25));
    }

    /**
     * Showing the pager and hiding the banner shimmer together means the banner section no longer
     * counts as loading in loadAllContent.
     */
    public final void showBannerList(List bannerList) {
        this.mBinding.bannerPager.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) this.mBinding.bannerShimmer.root).setVisibility(View.GONE);
        BannerAdapter bannerAdapter = new BannerAdapter(bannerList, this, this);
        this.mBinding.bannerPager.setAdapter(bannerAdapter);
    }

    /**
     * Uses the cached banners when GameCache.banners has items. Otherwise it fetches
     * "api/banner_list" from the domain stored under "app_domain", passing a ListCallback tagged
     * 0.
     */
    public final void loadBanners() {
        if (GameCache.banners.isEmpty()) {
            // The ApiClient singleton is created on first use by whichever of the three load
            // methods runs first; the others reuse it.
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient(2);
            }
            ApiClient appApiInstance = ApiClient.instance;
            SharedPreferences prefs = SharedPreferencesUtils.preferences;
            String domain = prefs.getString("app_domain", "");
            appApiInstance.fetchList(this, domain, "api/banner_list", new ListCallback(this, 0));
        } else {
            showBannerList(GameCache.banners);
        }
    }

    /**
     * Cached categories fill both the shortened grid and the full vertical list in
     * rcvGameCollection.
     */
    public final void loadCategories() {
        // An empty cache means a fetch of "api/category_list" with callback tag 1. A non-empty
        // cache draws both the grid and the full list right away.
        if (GameCache.categories.isEmpty()) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient(2);
            }
            ApiClient appApiInstance = ApiClient.instance;
            SharedPreferences prefs = SharedPreferencesUtils.preferences;
            String domain = prefs.getString("app_domain", "");
            appApiInstance.fetchList(this, domain, "api/category_list", new ListCallback(this, 1));
        } else {
            showCategoryGrid(GameCache.categories);
            showCategoryList();
        }

    }

    /**
     * Hides the category shimmer and shows the grid. Mode 0 of CategoryAdapter gets the shortened
     * list, while showCategoryList uses mode 1 with the flat cache.
     */
    public final void showCategoryGrid(List categoryList) {
        this.mBinding.categoryRecycler.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) this.mBinding.categoryShimmer.root).setVisibility(View.GONE);
        // Only the first four categories go to the grid. With two columns that is at most two
        // rows; for example, 10 cached categories show 4 cells in a 2 by 2 grid.
        List visibleList = ListUtils.take(categoryList, 4);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.mBinding.categoryRecycler.setLayoutManager(gridLayoutManager);
        CategoryAdapter categoryAdapter = new CategoryAdapter(visibleList, this, this, 0);
        this.mBinding.categoryRecycler.setAdapter(categoryAdapter);
    }

    public final void showCategoryList() {
        List categoryList = GameCache.categories;
        // The full cached list, not the four-item slice, is bound vertically into
        // rcvGameCollection.
        this.rcvGameCollection.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.rcvGameCollection.setAdapter(new CategoryAdapter(categoryList, this, this, 1));
    }

    /**
     * Hides the trending shimmer and binds the shortened game list.
     */
    public final void showTrendingGames(List gameList) {
        this.mBinding.trendingRecycler.setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) this.mBinding.trendingShimmer.root).setVisibility(View.GONE);
        // At most three games are shown; for example, 20 cached games give three rows in the
        // trending list.
        List visibleList = ListUtils.take(gameList, 3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.mBinding.trendingRecycler.setLayoutManager(linearLayoutManager);
        TrendingAdapter trendingAdapter = new TrendingAdapter(visibleList, this, this, this);
        // Keeps the adapter so the lock dialog and onResume can work with the same instance that
        // is bound to the list.
        this.trendingGameAdapter = trendingAdapter;
        this.mBinding.trendingRecycler.setAdapter(trendingAdapter);
    }

    /**
     * Same cache-or-fetch pattern as the other sections: "api/game_list" with callback tag 2 when
     * GameCache.games is empty.
     */
    public final void loadGames() {
        if (GameCache.games.isEmpty()) {
            if (ApiClient.instance == null) {
                ApiClient.instance = new ApiClient(2);
            }
            ApiClient appApiInstance = ApiClient.instance;
            SharedPreferences prefs = SharedPreferencesUtils.preferences;
            String domain = prefs.getString("app_domain", "");
            appApiInstance.fetchList(this, domain, "api/game_list", new ListCallback(this, 2));
        } else {
            showTrendingGames(GameCache.games);
        }
    }

    @Override
    public final void openWebLinkWithAd(String webLink) {
        // Runs the "Interstitial_Home" placement first. The link and the tag 1 are handed to
        // WebLinkCallback, which receives control from showInterstitialAd.
        OneDimensionalWriter.Companion.showInterstitialAd(this, "Interstitial_Home", new WebLinkCallback(this, webLink, 1));
    }

    @Override
    public final void showLockDialog() {
        LayoutInflater dialogLayoutInflater = this.getLayoutInflater() ;
        // The dialog receives the trending adapter as it stands now, which is still null if
        // showTrendingGames has not run.
        new ReviewDialog( this, dialogLayoutInflater, this.trendingGameAdapter ).show();
    }

    @Override
    public final void loadAllContent() {
        // Reload only while at least one section still shows its loading shimmer
        if (((ShimmerFrameLayout) mBinding.bannerShimmer.root).getVisibility() == View.VISIBLE
                || ((ShimmerFrameLayout) mBinding.categoryShimmer.root).getVisibility() == View.VISIBLE
                || ((ShimmerFrameLayout) mBinding.trendingShimmer.root).getVisibility() == View.VISIBLE) {
            // All three loads run even if only one shimmer is still visible. Sections whose cache
            // is already filled are redrawn from the cache without a new fetch.
            loadCategories();
            loadGames();
            loadBanners();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root must be a DrawerLayout, because the cast on the next line would fail
        // otherwise; it serves both as the content view and as the binding's drawer.
        View root = getLayoutInflater().inflate(2131558430, null, false);
        DrawerLayout drawerLayout = (DrawerLayout) root;
        // Every required view is looked up; the first one missing aborts with its resource name
        int missingId;
        // Each step stores the id it is about to check in missingId before the lookup. A null
        // result breaks out of this block to the throw after it, which turns that id into a
        // resource name. Several views are only checked for presence and not kept.
        bind:
        {
            missingId = 2131362413;
            if ((ScrollView) ViewFinder.childViewById(2131362413, root) == null) {
                break bind;
            }
            missingId = 2131362459;
            if ((CardSliderIndicator) ViewFinder.childViewById(2131362459, root) == null) {
                break bind;
            }
            missingId = 2131362476;
            AppCompatImageView menuButton = (AppCompatImageView) ViewFinder.childViewById(2131362476, root);
            if (menuButton == null) {
                break bind;
            }
            missingId = 2131362583;
            LinearLayout adContainer = (LinearLayout) ViewFinder.childViewById(2131362583, root);
            if (adContainer == null) {
                break bind;
            }
            missingId = 2131362677;
            RecyclerView categoryRecycler = (RecyclerView) ViewFinder.childViewById(2131362677, root);
            if (categoryRecycler == null) {
                break bind;
            }
            missingId = 2131362679;
            RecyclerView trendingRecycler = (RecyclerView) ViewFinder.childViewById(2131362679, root);
            if (trendingRecycler == null) {
                break bind;
            }
            missingId = 2131362681;
            if ((RelativeLayout) ViewFinder.childViewById(2131362681, root) == null) {
                break bind;
            }
            missingId = 2131362682;
            if ((RelativeLayout) ViewFinder.childViewById(2131362682, root) == null) {
                break bind;
            }
            missingId = 2131362683;
            if ((RelativeLayout) ViewFinder.childViewById(2131362683, root) == null) {
                break bind;
            }
            missingId = 2131362690;
            if ((RelativeLayout) ViewFinder.childViewById(2131362690, root) == null) {
                break bind;
            }
            missingId = 2131362691;
            if ((RelativeLayout) ViewFinder.childViewById(2131362691, root) == null) {
                break bind;
            }
            missingId = 2131362744;
            View bannerShimmerView = ViewFinder.childViewById(2131362744, root);
            if (bannerShimmerView == null) {
                break bind;
            }
            // The banner shimmer view is cast to ShimmerFrameLayout and wrapped in its own small
            // binding.
            ShimmerFrameBinding bannerShimmer = new ShimmerFrameBinding((ShimmerFrameLayout) bannerShimmerView);
            missingId = 2131362750;
            View categoryShimmerView = ViewFinder.childViewById(2131362750, root);
            if (categoryShimmerView == null) {
                break bind;
            }
            ShimmerFrameLayout categoryShimmerLayout = (ShimmerFrameLayout) categoryShimmerView;
            ShimmerSectionBinding categoryShimmer = new ShimmerSectionBinding(categoryShimmerLayout);
            missingId = 2131362751;
            View trendingShimmerView = ViewFinder.childViewById(2131362751, root);
            if (trendingShimmerView == null) {
                break bind;
            }
            int missingCardId;
            // Inner labeled block for views that live inside the trending shimmer. They are looked
            // up under trendingShimmerView, and a failure records missingCardId and breaks to the
            // inner throw, which resolves the name through that view's resources.
            cards:
            {
                missingCardId = 2131362322;
                // The three CardViews are only checked for presence; the six placeholder views
                // below are kept in the binding.
                if ((CardView) ViewFinder.childViewById(2131362322, trendingShimmerView) == null) {
                    break cards;
                }
                missingCardId = 2131362323;
                if ((CardView) ViewFinder.childViewById(2131362323, trendingShimmerView) == null) {
                    break cards;
                }
                missingCardId = 2131362325;
                if ((CardView) ViewFinder.childViewById(2131362325, trendingShimmerView) == null) {
                    break cards;
                }
                ShimmerFrameLayout trendingShimmerLayout = (ShimmerFrameLayout) trendingShimmerView;
                missingCardId = 2131362888;
                View placeholder1 = ViewFinder.childViewById(2131362888, trendingShimmerView);
                if (placeholder1 == null) {
                    break cards;
                }
                missingCardId = 2131362889;
                View placeholder2 = ViewFinder.childViewById(2131362889, trendingShimmerView);
                if (placeholder2 == null) {
                    break cards;
                }
                missingCardId = 2131362890;
                View placeholder3 = ViewFinder.childViewById(2131362890, trendingShimmerView);
                if (placeholder3 == null) {
                    break cards;
                }
                missingCardId = 2131362894;
                View placeholder4 = ViewFinder.childViewById(2131362894, trendingShimmerView);
                if (placeholder4 == null) {
                    break cards;
                }
                missingCardId = 2131362895;
                View placeholder5 = ViewFinder.childViewById(2131362895, trendingShimmerView);
                if (placeholder5 == null) {
                    break cards;
                }
                missingCardId = 2131362896;
                View placeholder6 = ViewFinder.childViewById(2131362896, trendingShimmerView);
                if (placeholder6 == null) {
                    break cards;
                }
                CardSectionBinding trendingShimmer = new CardSectionBinding();
                trendingShimmer.root = trendingShimmerLayout;
                trendingShimmer.placeholder1 = placeholder1;
                trendingShimmer.placeholder2 = placeholder2;
                trendingShimmer.placeholder3 = placeholder3;
                trendingShimmer.placeholder4 = placeholder4;
                trendingShimmer.placeholder5 = placeholder5;
                trendingShimmer.placeholder6 = placeholder6;
                // From here the checks run against root again. A failure breaks the outer block,
                // even though the code is still inside the inner one, so the outer missingId is
                // reported.
                missingId = 2131362748;
                View nativeAdView = ViewFinder.childViewById(2131362748, root);
                if (nativeAdView == null) {
                    break bind;
                }
                // The native ad shimmer view gets its binding through ShimmerNativeBinding.bind
                // instead of a constructor.
                ShimmerNativeBinding nativeAdLayout = ShimmerNativeBinding.bind(nativeAdView);
                missingId = 2131362848;
                if ((AppCompatTextView) ViewFinder.childViewById(2131362848, root) == null) {
                    break bind;
                }
                missingId = 2131362853;
                if ((AppCompatTextView) ViewFinder.childViewById(2131362853, root) == null) {
                    break bind;
                }
                missingId = 2131362865;
                if ((AppCompatTextView) ViewFinder.childViewById(2131362865, root) == null) {
                    break bind;
                }
                missingId = 2131362868;
                AppCompatTextView tvViewAllCategories = (AppCompatTextView) ViewFinder.childViewById(2131362868, root);
                if (tvViewAllCategories == null) {
                    break bind;
                }
                missingId = 2131362869;
                AppCompatTextView tvViewAllGames = (AppCompatTextView) ViewFinder.childViewById(2131362869, root);
                if (tvViewAllGames == null) {
                    break bind;
                }
                missingId = 2131362906;
                CardSliderViewPager bannerPager = (CardSliderViewPager) ViewFinder.childViewById(2131362906, root);
                if (bannerPager == null) {
                    break bind;
                }
                // drawerLayout is passed twice, as the binding's root and as its drawer, because
                // both are the same inflated view.
                this.mBinding = new ActivityMainBinding(drawerLayout, drawerLayout, menuButton, adContainer,
                        categoryRecycler, trendingRecycler, bannerShimmer, categoryShimmer, trendingShimmer,
                        nativeAdLayout, tvViewAllCategories, tvViewAllGames, bannerPager);
                // Must come before the findViewById calls below, since those search the activity's
                // content view; before this they would find nothing.
                setContentView(drawerLayout);
                EdgeToEdge.enable(this);
                View findViewById = findViewById(R.id.relShareApp);
                this.relShareApp = (RelativeLayout)findViewById;
                View findViewById2 = findViewById(R.id.relRateUs);
                this.relRateUs = (RelativeLayout)findViewById2;
                View findViewById3 = findViewById(R.id.relMoreApps);
                this.relMoreApps = (RelativeLayout)findViewById3;
                View findViewById4 = findViewById(R.id.relPrivacyPolicy);
                this.relPrivacyPolicy = (RelativeLayout)findViewById4;
                View findViewById5 = findViewById(R.id.relTermNCondition);
                this.relTermNCondition = (RelativeLayout)findViewById5;
                View findViewById6 = findViewById(R.id.rcvGameCollection);
                this.rcvGameCollection = (RecyclerView) findViewById6;

                // Each NavClickListener gets this activity and a distinct action number: 1 to 7
                // for the menu, view-all links and drawer rows. Rate us gets 0, set further down.
                this.mBinding.menuButton.setOnClickListener(new NavClickListener(this, 1));
                this.mBinding.tvViewAllCategories.setOnClickListener(new NavClickListener(this, 2));
                this.mBinding.tvViewAllGames.setOnClickListener(new NavClickListener(this, 3));
                this.relShareApp.setOnClickListener(new NavClickListener(this, 4));
                this.relMoreApps.setOnClickListener(new NavClickListener(this, 5));
                this.relPrivacyPolicy.setOnClickListener(new NavClickListener(this, 6));
                this.relTermNCondition.setOnClickListener(new NavClickListener(this, 7));
                // The first fetch runs only when NetworkMonitor.isOnline() is true. Otherwise all three shimmers
                // stay visible, which is the condition loadAllContent checks before it reloads.
                if (NetworkMonitor.isOnline()) {
                    loadCategories();
                    loadGames();
                    loadBanners();
                }

                // On API 33 and above, if notification permission is not yet granted, it is
                // requested with code 101 and the consent update waits for
                // onRequestPermissionsResult. If it is already granted, or on older versions, the
                // consent update starts at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionCompat.check(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        this.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
                    } else {
                        this.requestConsentUpdate();
                    }
                } else {
                    requestConsentUpdate();
                }

                this.relRateUs.setOnClickListener(new NavClickListener(this, 0));
                // The app-open ad is shown only when the intent has extras and "is_from_splash" is
                // true; a missing extra defaults to false.
                if (this.getIntent() != null && this.getIntent().getExtras() != null) {
                    if (this.getIntent().getBooleanExtra("is_from_splash", false)) {
                        OneDimensionalWriter.Companion.showAppOpenAd(this);
                    }
                }

                // Registering with this activity as owner ties the back-press handling to the
                // activity's lifecycle.
                BackPressCallback callback = new BackPressCallback(this, 2);
                this.getOnBackPressedDispatcher().addCallback(this, callback);

                // Native ad decision: premium users, no network, a null container or a false
                // placement flag each set a reason and fall through to hideNativeAd. Only the case
                // that passes all four checks loads the ad.
                ShimmerFrameLayout layout = (ShimmerFrameLayout) this.mBinding.nativeAdLayout.shimmerNative;
                Handler handler = AppDataUtils.mainHandler;
                boolean fallback = AdSdkHelper.shouldShowAd("Native_Home");
                String reason;
                if (!PrefsUtils.getBoolean("is_premium_user")) {
                    if (PrefsUtils.isNetworkAvailable(this)) {
                        LinearLayout container = this.mBinding.adContainer;
                        if (container != null) {
                            if (fallback) {
                                // The three ad ids from AdSdkHelper and the layout resource are
                                // passed together, with the shimmer layout shown while the ad
                                // loads.
                                CustomAds.loadNativeAd(
                                        this,
                                        container,
                                        layout,
                                        AdSdkHelper.nativeAdId1,
                                        AdSdkHelper.nativeAdId2,
                                        AdSdkHelper.nativeAdId3,
                                        2131558670,
                                        false
                                );
                                // Returning here skips hideNativeAd, so a requested ad is never
                                // hidden in the same call.
                                return;
                            }
                            reason = "NativeAd not requested. AdPlacementName is null/empty ShowAd flag is false";
                        } else {
                            reason = "NativeAd not requested. AdContainer is null";
                        }
                    } else {
                        reason = "NativeAd not requested. No internet connection";
                    }
                } else {
                    reason = "NativeAd not requested. Premium User";
                }
                // Each branch that does not load the ad reaches this point with its own reason
                // string, which is passed along with the shimmer layout being hidden.
                AdSdkHelper.hideNativeAd(
                        layout,
                        reason
                );
                // This return also keeps a successful bind from falling into the two throw
                // statements that follow the labeled blocks.
                return;
            }
            // Reached only by break cards, when one of the views inside the trending shimmer was
            // not found.
            String resourceName = trendingShimmerView.getResources().getResourceName(missingCardId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The refresh needs four conditions: game locking is enabled,
        // RatingStarsHelper.ratingLevel is non-zero, games are unlocked, and the user is returning
        // from the dialog.
        if (SharedPreferencesUtils.preferences.getBoolean("is_lock_games", false) && RatingStarsHelper.ratingLevel != 0) {
            if (SharedPreferencesUtils.preferences.getBoolean("is_games_unlocked", false)) {
                if (SharedPreferencesUtils.preferences.getBoolean("is_from_dialog", false)) {
                    SharedPreferences prefs = SharedPreferencesUtils.preferences;
                    SharedPreferences.Editor editor = prefs.edit();
                    // Clearing "is_from_dialog" means the list is refreshed once per return from
                    // the dialog, not on every later resume.
                    editor.putBoolean("is_from_dialog", false);
                    editor.apply();

                    // The adapter is null if the trending section was never drawn. The catch keeps
                    // that case, and any other failure in the refresh, from stopping onResume.
                    try {
                        TrendingAdapter adapter = this.trendingGameAdapter;
                        adapter.notifyDataSetChanged();
                    } catch (Exception exception) {
                        Logger.e("", "");
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 is the code used for the notification request in onCreate. The consent update runs
        // whether the permission was granted or denied.
        if (requestCode == 101) {
            this.requestConsentUpdate();
        }
    }
}
