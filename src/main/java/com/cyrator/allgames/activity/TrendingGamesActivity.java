/*
 * Shows a vertical list of trending games with a native ad slot above it, and reacts when the user
 * picks a game or asks for the review dialog. onCreate builds the view binding by hand, then runs
 * the ad gating, then creates the adapter, and the two callback methods depend on what it sets up.
 * openGameWithAd shows an interstitial before a game link is followed, and populateGames opens a
 * ReviewDialog bound to the same adapter instance the list uses. The binding and adapter fields
 * are written only in onCreate and read everywhere else, so neither callback can run meaningfully
 * before onCreate has finished.
 */
package com.cyrator.allgames.activity;

import app.games.list.TrendingAdapter;
import app.rating.ReviewDialog;
import app.support.OneDimensionalWriter;
import callbacks.WebLinkCallback;
import callbacks.BackPressCallback;
import app.url.AdSdkHelper;
import F7.i;

import prefs.PrefsUtils;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.CustomAds;

import bindings.ActivityTrendingBinding;
import bindings.ShimmerNativeBinding;

import views.ViewFinder;

import handlers.ClickAction;

import data.GameData;

import java.util.List;

import listeners.GameItemCallback;
import listeners.GameListCallback;

/**
 * Acts as its own item and list callback, so the adapter calls back into this activity rather than
 * into a separate listener object.
 */
public final class TrendingGamesActivity extends BaseActivity implements GameItemCallback, GameListCallback {

    public static final int initialIndex = 0;
    /**
     * Assigned once in onCreate after every required child view has been found; each later read
     * goes through a null check that ends in throw null instead of continuing.
     */
    public ActivityTrendingBinding binding;
    /**
     * Created in onCreate only after the RecyclerView has its layout manager; populateGames reads
     * it, so a call before onCreate reaches the throw null branch.
     */
    public TrendingAdapter trendingGameAdapter;

    @Override
    public final void openGameWithAd(String webLink) {
        i.f(webLink, "webLink");
        // The link is not opened here: it travels inside the WebLinkCallback handed to the
        // interstitial call, so whatever happens to it runs from that callback once the ad flow is
        // done with it.
        OneDimensionalWriter.Companion.showInterstitialAd(this, "Interstitial_Trending_Games", new WebLinkCallback(this, webLink, 26));
    }

    @Override
    public final void populateGames() {
        LayoutInflater layoutInflater = getLayoutInflater();
        i.e(layoutInflater, "getLayoutInflater(...)");
        // The dialog gets the very adapter the list is showing, so anything the dialog does
        // through it acts on the visible list rather than on a copy.
        TrendingAdapter trendingGameAdapter2 = this.trendingGameAdapter;
        TrendingAdapter trendingGameAdapter3;
        if (trendingGameAdapter2 != null) {
            trendingGameAdapter3 = trendingGameAdapter2;
        } else {
            i.m("trendingGameAdapter");
            throw null;
        }
        new ReviewDialog(this, layoutInflater, trendingGameAdapter3).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root only becomes the screen content
        // when setContentView is called after every required view has been found.
        View inflate = getLayoutInflater().inflate(2131558432, null, false);
        // id always holds the ID of the lookup in progress, so when a lookup fails the throw at
        // the end of the method can name the exact missing view.
        int id = 2131362468;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.childViewById(id, inflate);
        if (appCompatImageView != null) {
            id = 2131362509;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.childViewById(id, inflate);
            if (relativeLayout != null) {
                // The root is cast directly, so a layout whose root is not a ConstraintLayout
                // fails here with a ClassCastException rather than with the missing-view message.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                id = 2131362583;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.childViewById(id, inflate);
                if (linearLayout != null) {
                    id = 2131362676;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.childViewById(id, inflate);
                    if (recyclerView != null) {
                        id = 2131362689;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.childViewById(id, inflate);
                        if (relativeLayout2 != null) {
                            id = 2131362747;
                            View shimmerView = ViewFinder.childViewById(id, inflate);
                            if (shimmerView != null) {
                                // Lookups in this branch search inside the shimmer subtree, not
                                // the whole layout; each one that fails sets id in its else branch
                                // before falling through to the shared throw.
                                if (((LinearLayout) ViewFinder.childViewById(2131362504, shimmerView)) != null) {
                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewFinder.childViewById(2131362746, shimmerView);
                                    if (shimmerLayout != null) {
                                        ShimmerNativeBinding shimmerBinding = new ShimmerNativeBinding((RelativeLayout) shimmerView, shimmerLayout);
                                        // This text view must be present for creation to go on,
                                        // even though the binding built below never keeps it.
                                        if (((AppCompatTextView) ViewFinder.childViewById(2131362853, inflate)) != null) {
                                            this.binding = new ActivityTrendingBinding(constraintLayout, appCompatImageView, linearLayout, recyclerView, shimmerBinding, 8);
                                            setContentView(constraintLayout);
                                            ActivityTrendingBinding activityTrendingBinding = this.binding;
                                            if (activityTrendingBinding != null) {
                                                // The shimmer frame is what every hide call below
                                                // receives, so it is taken out before the ad
                                                // decision.
                                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ShimmerNativeBinding) activityTrendingBinding.shimmerBinding).shimmerNative;
                                                Handler handler = AppDataUtils.mainHandler;
                                                // Evaluated before the premium check, so the
                                                // placement lookup happens for every user, premium
                                                // or not.
                                                boolean AdToShow = AdSdkHelper.shouldShowAd("Native_Trending_Games");
                                                // Checks run in a fixed order and the first failing
                                                // one decides the log text: premium, then network,
                                                // then container, then the placement flag. Example:
                                                // a non-premium user online with a container whose
                                                // flag is false ends at the "ShowAd flag is false"
                                                // hide call.
                                                if (!PrefsUtils.getBoolean("is_premium_user")) {
                                                    if (PrefsUtils.isNetworkAvailable(this)) {
                                                        LinearLayout linearLayout2 = (LinearLayout) activityTrendingBinding.adContainer;
                                                        if (linearLayout2 != null) {
                                                            if (AdToShow) {
                                                                // All three native ad IDs and a layout resource are
                                                                // passed together; how they are used is up to
                                                                // CustomAds.
                                                                CustomAds.loadNativeAd(this, linearLayout2, shimmerFrameLayout, AdSdkHelper.nativeAdId1, AdSdkHelper.nativeAdId2, AdSdkHelper.nativeAdId3, 2131558669, false);
                                                            } else {
                                                                AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. AdPlacementName is null/empty ShowAd flag is false");
                                                            }
                                                        } else {
                                                            AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. AdContainer is null");
                                                        }
                                                    } else {
                                                        AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. No internet connection");
                                                    }
                                                } else {
                                                    AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. Premium User");
                                                }
                                                // The list is read from the static GameData field,
                                                // so the adapter shows whatever that field holds
                                                // when onCreate runs.
                                                List list = GameData.trendingGames;
                                                ActivityTrendingBinding activityTrendingBinding2 = this.binding;
                                                RecyclerView recyclerView2 = null;
                                                if (activityTrendingBinding2 != null) {
                                                    recyclerView2 = (RecyclerView) activityTrendingBinding2.gamesList;
                                                } else {
                                                    i.m("mBinding");
                                                    throw null;
                                                }
                                                recyclerView2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                // The activity is passed three times, so every role
                                                // the adapter's constructor asks for is filled by
                                                // this same instance.
                                                this.trendingGameAdapter = new TrendingAdapter(list, this, this, this);
                                                ActivityTrendingBinding activityTrendingBinding3 = this.binding;
                                                if (activityTrendingBinding3 != null) {
                                                    ((RecyclerView) activityTrendingBinding3.gamesList).setAdapter(this.trendingGameAdapter);
                                                    ActivityTrendingBinding activityTrendingBinding4 = this.binding;
                                                    if (activityTrendingBinding4 != null) {
                                                        ((AppCompatImageView) activityTrendingBinding4.backButton).setOnClickListener(new ClickAction(this, 9));
                                                        // Registered with this activity as lifecycle owner,
                                                        // so the dispatcher drops the callback when the
                                                        // activity is destroyed.
                                                        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
                                                        return;
                                                    }
                                                    i.m("mBinding");
                                                    throw null;
                                                }
                                                i.m("mBinding");
                                                throw null;
                                            }
                                            i.m("mBinding");
                                            throw null;
                                        }
                                        // Reached only when the text view is absent; id is set so
                                        // the throw below reports that ID.
                                        id = 2131362853;
                                    } else {
                                        id = 2131362746;
                                    }
                                } else {
                                    id = 2131362504;
                                }
                                // The shimmer view's resources resolve the ID to its resource name
                                // for the message.
                                Resources resources = shimmerView.getResources();
                                throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(id)));
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup outside the shimmer subtree; id still holds the last
        // ID tried.
        Resources resources2 = inflate.getResources();
        throw new NullPointerException("Missing required view with ID: ".concat(resources2.getResourceName(id)));
    }
}
