/*
 * Shows the category list in a two-column grid and decides whether to request a native ad for the
 * "Native_Categories" placement. onCreate inflates the layout and checks that each required child
 * view exists. It then wraps the views in a binding and sets up, in order, the ad, the grid, the
 * back button and back-press handling. A tap on a category comes back through openWebLink, which
 * sends the link through an interstitial placement. Every step after the lookups reads the shared
 * binding field.
 */
package com.cyrator.allgames.activity;

import callbacks.BackPressCallback;
import callbacks.WebLinkCallback;

import app.games.list.CategoryAdapter;

import app.url.AdSdkHelper;

import app.support.OneDimensionalWriter;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivityAllCategoryBinding;
import bindings.ShimmerNativeBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.CustomAds;

import data.CategoryData;

import handlers.ClickAction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listener.CategoryClickListener;

import prefs.PrefsUtils;

import views.ViewFinder;

/**
 * This activity is passed to CategoryAdapter, so the adapter can report a chosen category through
 * the CategoryClickListener method openWebLink.
 */
public final class AllCategoryActivity extends BaseActivity implements CategoryClickListener {
    public static final int RESERVED = 0;
    /**
     * Assigned once in onCreate after all required views are found; each later read null-checks it
     * and throws an uninitialized-property exception named mBinding if it was never set.
     */
    public ActivityAllCategoryBinding binding;

    @Override
    public final void openWebLink(String webLink) {
        // A null link throws here, before any ad work starts.
        Intrinsics.checkNotNullParameter(webLink, "webLink");
        // The link is not opened directly. It is opened by the WebLinkCallback handed to the
        // "Interstitial_Categories" placement.
        OneDimensionalWriter.Companion.showInterstitialAd(this, "Interstitial_Categories", new WebLinkCallback(this, webLink, 25));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root can be handed to setContentView as
        // is.
        View inflate = getLayoutInflater().inflate(2131558428, null, false);
        // missingId is overwritten before each lookup, so if that lookup returns null, the
        // exception at the end names the view that was looked up last.
        int missingId = 2131362467;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.childViewById(2131362467, inflate);
        if (appCompatImageView != null) {
            missingId = 2131362509;
            // This RelativeLayout must exist but is not kept; the check only guards the layout's
            // shape.
            if (((RelativeLayout) ViewFinder.childViewById(2131362509, inflate)) != null) {
                // The inflated root itself is the ConstraintLayout; a different root type would
                // fail this cast with a ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                missingId = 2131362583;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.childViewById(2131362583, inflate);
                if (linearLayout != null) {
                    missingId = 2131362675;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.childViewById(2131362675, inflate);
                    if (recyclerView != null) {
                        missingId = 2131362691;
                        // Like the RelativeLayout above, this view and the text view below are
                        // required but not stored in the binding.
                        if (((RelativeLayout) ViewFinder.childViewById(2131362691, inflate)) != null) {
                            missingId = 2131362747;
                            View viewChildViewById = ViewFinder.childViewById(2131362747, inflate);
                            if (viewChildViewById != null) {
                                // The shimmer placeholder is a nested layout, so it is wrapped in
                                // its own binding class instead of being stored as a plain view.
                                ShimmerNativeBinding nativeShimmer = ShimmerNativeBinding.bind(viewChildViewById);
                                missingId = 2131362853;
                                if (((AppCompatTextView) ViewFinder.childViewById(2131362853, inflate)) != null) {
                                    // Only the root, image view, ad container, grid and shimmer
                                    // binding are stored; the other checked views are dropped.
                                    this.binding = new ActivityAllCategoryBinding(constraintLayout, appCompatImageView, linearLayout, recyclerView, nativeShimmer, 7);
                                    setContentView(constraintLayout);
                                    ActivityAllCategoryBinding activityAllCategoryBinding = this.binding;
                                    // Cannot be null right after the assignment; the check matches
                                    // every other read of the field.
                                    if (activityAllCategoryBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ShimmerNativeBinding) activityAllCategoryBinding.nativeAdLayout).shimmerNative;
                                    Handler mainHandler = AppDataUtils.mainHandler;
                                    // Read before the premium and network checks but used only in
                                    // the last branch.
                                    boolean showAd = AdSdkHelper.shouldShowAd("Native_Categories");
                                    // Checks run in this order: premium user, no network, missing
                                    // container, then the placement flag. The first one that
                                    // applies hides the shimmer and logs its reason, and the ad is
                                    // loaded only if none applies.
                                    if (PrefsUtils.getBoolean("is_premium_user")) {
                                        AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. Premium User");
                                    } else if (!PrefsUtils.isNetworkAvailable(this)) {
                                        AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. No internet connection");
                                    } else {
                                        LinearLayout linearLayout2 = (LinearLayout) activityAllCategoryBinding.adContainer;
                                        if (linearLayout2 == null) {
                                            AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. AdContainer is null");
                                        } else if (showAd) {
                                            // Reached only for a non-premium user, with the
                                            // network up, a container present and the placement
                                            // flag set.
                                            CustomAds.loadNativeAd(this, linearLayout2, shimmerFrameLayout, AdSdkHelper.nativeAdId1, AdSdkHelper.nativeAdId2, AdSdkHelper.nativeAdId3, 2131558670, false);
                                        } else {
                                            AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. AdPlacementName is null/empty ShowAd flag is false");
                                        }
                                    }
                                    // The adapter receives the shared category list from
                                    // CategoryData as is.
                                    List categoryDataList = CategoryData.categories;
                                    ActivityAllCategoryBinding activityAllCategoryBinding2 = this.binding;
                                    if (activityAllCategoryBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    ((RecyclerView) activityAllCategoryBinding2.recyclerView).setLayoutManager(new GridLayoutManager(this, 2));
                                    ActivityAllCategoryBinding activityAllCategoryBinding3 = this.binding;
                                    if (activityAllCategoryBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    ((RecyclerView) activityAllCategoryBinding3.recyclerView).setAdapter(new CategoryAdapter(categoryDataList, this, this, 0));
                                    ActivityAllCategoryBinding activityAllCategoryBinding4 = this.binding;
                                    if (activityAllCategoryBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    ((AppCompatImageView) activityAllCategoryBinding4.backButton).setOnClickListener(new ClickAction(this, 7));
                                    // Added with this activity as lifecycle owner, so the
                                    // dispatcher removes the callback when the activity is
                                    // destroyed.
                                    BackPressCallback backPressCallback = new BackPressCallback(this, 1);
                                    getOnBackPressedDispatcher().addCallback(this, backPressCallback);
                                    // Returning here skips the throw below, which runs only when
                                    // some lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last stored id into a resource name for the message. For
        // example, if the grid lookup fails, missingId still holds the id assigned just before
        // that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
