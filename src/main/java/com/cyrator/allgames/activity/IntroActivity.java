/*
 * Runs a two-page intro: a ViewPager filled by IntroPagerAdapter from two drawables and two
 * strings, with two indicator views and a circular progress indicator that follow the page.
 * onCreate checks and binds the views and sets up the pager. It registers this activity as the
 * pager's page-change listener and wires the next button and a touch listener on the main layout.
 * It then starts an interstitial load and decides whether to request the on-boarding native ad.
 * updatePageIndicator records the page and updates the indicators, and onDestroy removes the
 * listener added in onCreate. All three methods read the shared binding field.
 */
package com.cyrator.allgames.activity;

import adapters.IntroPagerAdapter;

import app.url.AdSdkHelper;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import callbacks.IntroTouchListener;

import collections.ListUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jaltanix.customadstimer.AppDataUtils;
import com.jaltanix.customadstimer.CustomAds;

import handlers.ClickAction;

import bindings.ShimmerNativeBinding;
import holders.ActivityIntroBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import pager.PageChangeListener;

import prefs.PrefsUtils;

import views.ViewFinder;

/**
 * The pager takes this activity as its page-change listener in onCreate, which needs the
 * PageChangeListener interface.
 */
public final class IntroActivity extends BaseActivity implements PageChangeListener {
    public static final int RESERVED = 0;
    /**
     * Set once in onCreate after every required view is found; each read null-checks it and throws
     * an uninitialized-property exception named mBinding if it was never set.
     */
    public ActivityIntroBinding binding;
    /**
     * Last position given to updatePageIndicator; it starts at 0 from the field default.
     */
    public int currentPage;

    /**
     * Position 0 gives the first indicator one drawable, the second indicator the other, and
     * progress 1. Position 1 swaps the two drawables and sets progress 2. Any other position
     * changes no view.
     */
    public final void updatePageIndicator(int position) {
        // Stored before the position checks, so a position other than 0 or 1 is still recorded
        // even though no view changes.
        this.currentPage = position;
        if (position == 0) {
            ActivityIntroBinding activityIntroBinding = this.binding;
            if (activityIntroBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((View) activityIntroBinding.firstIndicator).setBackgroundResource(2131231194);
            ActivityIntroBinding activityIntroBinding2 = this.binding;
            if (activityIntroBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((View) activityIntroBinding2.secondIndicator).setBackgroundResource(2131231195);
            ActivityIntroBinding activityIntroBinding3 = this.binding;
            // Progress is the page position plus one, so page 0 shows 1.
            if (activityIntroBinding3 != null) {
                ((CircularProgressIndicator) activityIntroBinding3.progressIndicator).setProgress(1);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        if (position == 1) {
            ActivityIntroBinding activityIntroBinding4 = this.binding;
            if (activityIntroBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((View) activityIntroBinding4.firstIndicator).setBackgroundResource(2131231195);
            ActivityIntroBinding activityIntroBinding5 = this.binding;
            if (activityIntroBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((View) activityIntroBinding5.secondIndicator).setBackgroundResource(2131231194);
            ActivityIntroBinding activityIntroBinding6 = this.binding;
            if (activityIntroBinding6 != null) {
                ((CircularProgressIndicator) activityIntroBinding6.progressIndicator).setProgress(2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131558429, null, false);
        // The root is cast before the lookups because it is stored twice in the binding, once as
        // root and once as mainLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // missingId is overwritten before each lookup, so a null result makes the final exception
        // name the view that was looked up last.
        int missingId = 2131362480;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.childViewById(2131362480, inflate);
        if (appCompatImageView != null) {
            missingId = 2131362508;
            // This ConstraintLayout and the RelativeLayout below must exist but are not stored in
            // the binding.
            if (((ConstraintLayout) ViewFinder.childViewById(2131362508, inflate)) != null) {
                missingId = 2131362509;
                if (((RelativeLayout) ViewFinder.childViewById(2131362509, inflate)) != null) {
                    missingId = 2131362583;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.childViewById(2131362583, inflate);
                    if (linearLayout != null) {
                        missingId = 2131362664;
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.childViewById(2131362664, inflate);
                        if (circularProgressIndicator != null) {
                            missingId = 2131362748;
                            View viewChildViewById = ViewFinder.childViewById(2131362748, inflate);
                            if (viewChildViewById != null) {
                                // The shimmer placeholder is a nested layout and gets its own
                                // binding instead of being stored as a plain view.
                                ShimmerNativeBinding nativeShimmer = ShimmerNativeBinding.bind(viewChildViewById);
                                missingId = 2131362892;
                                // Both indicator views are plain Views; updatePageIndicator only
                                // changes their backgrounds.
                                View viewChildViewById2 = ViewFinder.childViewById(2131362892, inflate);
                                if (viewChildViewById2 != null) {
                                    missingId = 2131362893;
                                    View viewChildViewById3 = ViewFinder.childViewById(2131362893, inflate);
                                    if (viewChildViewById3 != null) {
                                        missingId = 2131362907;
                                        ViewPager viewPager = (ViewPager) ViewFinder.childViewById(2131362907, inflate);
                                        if (viewPager != null) {
                                            // The binding is filled field by field, and root and
                                            // mainLayout both refer to the inflated
                                            // ConstraintLayout.
                                            ActivityIntroBinding introBinding = new ActivityIntroBinding();
                                            introBinding.root = constraintLayout;
                                            introBinding.mainLayout = constraintLayout;
                                            introBinding.nextButton = appCompatImageView;
                                            introBinding.adContainer = linearLayout;
                                            introBinding.progressIndicator = circularProgressIndicator;
                                            introBinding.nativeAdLayout = nativeShimmer;
                                            introBinding.firstIndicator = viewChildViewById2;
                                            introBinding.secondIndicator = viewChildViewById3;
                                            introBinding.viewPager = viewPager;
                                            this.binding = introBinding;
                                            setContentView(constraintLayout);
                                            // Each of the two lists holds two entries, which
                                            // matches the two positions, 0 and 1, that
                                            // updatePageIndicator handles.
                                            List listOf = ListUtils.listOf(new Integer[]{2131231192, 2131231193});
                                            List listOf2 = ListUtils.listOf(new String[]{getString(2131886360),
                                                    getString(2131886361)});
                                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                                            // Throws if the fragment manager were null, before the
                                            // adapter is built with it.
                                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                                            // The adapter receives the support FragmentManager
                                            // together with the drawable list and the string list.
                                            IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(supportFragmentManager, listOf, listOf2);
                                            ActivityIntroBinding activityIntroBinding = this.binding;
                                            if (activityIntroBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            ((ViewPager) activityIntroBinding.viewPager).setAdapter(introPagerAdapter);
                                            ActivityIntroBinding activityIntroBinding2 = this.binding;
                                            if (activityIntroBinding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            // register this activity for page change callbacks
                                            ViewPager introPager = (ViewPager) activityIntroBinding2.viewPager;
                                            // onCreate runs once per instance, so the pager holds
                                            // one entry for it, and onDestroy removes that entry.
                                            introPager.addOnPageChangeListener(this);
                                            // The binding is read again before each use, each time
                                            // with the same null check.
                                            ActivityIntroBinding activityIntroBinding3 = this.binding;
                                            if (activityIntroBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            ((AppCompatImageView) activityIntroBinding3.nextButton).setOnClickListener(new ClickAction(this, 8));
                                            ActivityIntroBinding activityIntroBinding4 = this.binding;
                                            if (activityIntroBinding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            ((ConstraintLayout) activityIntroBinding4.mainLayout).setOnTouchListener(new IntroTouchListener(this));
                                            // Called after the pager and touch wiring and before
                                            // the native-ad checks; nothing here uses its result.
                                            AdSdkHelper.loadInterstitialAd(this);
                                            ActivityIntroBinding activityIntroBinding5 = this.binding;
                                            if (activityIntroBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                            // The shimmer comes from the nested binding, so it can
                                            // be hidden with a logged reason when no native ad is
                                            // requested.
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((ShimmerNativeBinding) activityIntroBinding5.nativeAdLayout).shimmerNative;
                                            Handler mainHandler = AppDataUtils.mainHandler;
                                            // Read before the premium and network checks but used
                                            // only in the last branch.
                                            boolean showAd = AdSdkHelper.shouldShowAd("Native_On_Boarding");
                                            // Checks run in this order: premium user, no network,
                                            // missing container, then the "Native_On_Boarding"
                                            // placement flag. The first one that applies hides the
                                            // shimmer with its reason.
                                            if (PrefsUtils.getBoolean("is_premium_user")) {
                                                AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. Premium User");
                                            } else if (!PrefsUtils.isNetworkAvailable(this)) {
                                                AdSdkHelper.hideNativeAd(shimmerFrameLayout, "NativeAd not requested. No internet connection");
                                            } else {
                                                LinearLayout linearLayout2 = (LinearLayout) activityIntroBinding5.adContainer;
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
                                            // Returning here skips the throw below, which is
                                            // reached only when some lookup returned null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last stored id into a resource name, so the message names the
        // view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Needs binding to be set, as a successful onCreate leaves it; if it was never set, this
     * throws before super.onDestroy runs.
     */
    @Override
    public final void onDestroy() {
        ActivityIntroBinding activityIntroBinding = this.binding;
        if (activityIntroBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Unregisters from the pager before super.onDestroy, so the pager no longer holds a
        // reference to this activity.
        ((ViewPager) activityIntroBinding.viewPager).removeOnPageChangeListener(this);
        super.onDestroy();
    }
}
