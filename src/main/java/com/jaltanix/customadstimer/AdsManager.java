package com.jaltanix.customadstimer;

/**
 * The name DialogDismissTask, NativeAdLoadListener and VideoPreparedListener use for CustomAds.
 * It adds nothing: every static member named through it is CustomAds' own, so both names share
 * one state.
 */
public abstract class AdsManager extends CustomAds {
}
