/*
 * Holds the home screen's views as final fields, all set once by the constructor. It does not
 * implement ViewBinding and has no getRoot(); root is a plain field. The placeholder sections are
 * nested bindings of their own types rather than views.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ShimmerSectionBinding;

import com.github.islamkhsh.CardSliderViewPager;
import bindings.ShimmerNativeBinding;

import placeholders.CardSectionBinding;

import shimmer.ShimmerFrameBinding;

/**
 * Binding of the home screen (layout 0x7f0d001e). bannerPager is the banner slider.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    /**
     * Typed like root and passed as a separate argument. The code here does not require the two to
     * be the same object.
     */
    public final DrawerLayout drawerLayout;
    public final AppCompatImageView menuButton;
    public final LinearLayout adContainer;
    public final RecyclerView categoryRecycler;
    public final RecyclerView trendingRecycler;
    /**
     * Four nested bindings follow, one per section and each of a different binding type, so each
     * is reached through its own fields.
     */
    public final ShimmerFrameBinding bannerShimmer;
    public final ShimmerSectionBinding categoryShimmer;
    public final CardSectionBinding trendingShimmer;
    public final ShimmerNativeBinding nativeAdLayout;
    public final AppCompatTextView tvViewAllCategories;
    public final AppCompatTextView tvViewAllGames;
    public final CardSliderViewPager bannerPager;

    /**
     * Stores each argument unchanged with no null checks, so a missing view fails only when its
     * field is used.
     */
    public ActivityMainBinding(DrawerLayout root, DrawerLayout drawerLayout, AppCompatImageView menuButton, LinearLayout adContainer,
            RecyclerView categoryRecycler, RecyclerView trendingRecycler, ShimmerFrameBinding bannerShimmer,
            ShimmerSectionBinding categoryShimmer, CardSectionBinding trendingShimmer, ShimmerNativeBinding nativeAdLayout,
            AppCompatTextView tvViewAllCategories, AppCompatTextView tvViewAllGames, CardSliderViewPager bannerPager) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.menuButton = menuButton;
        this.adContainer = adContainer;
        this.categoryRecycler = categoryRecycler;
        this.trendingRecycler = trendingRecycler;
        this.bannerShimmer = bannerShimmer;
        this.categoryShimmer = categoryShimmer;
        this.trendingShimmer = trendingShimmer;
        this.nativeAdLayout = nativeAdLayout;
        this.tvViewAllCategories = tvViewAllCategories;
        this.tvViewAllGames = tvViewAllGames;
        this.bannerPager = bannerPager;
    }
}
