/*
 * An Android countdown for the interstitial interval: ticks do nothing, and when time runs out it
 * logs and sets the shared CustomAds.interstitialTimerIdle flag to true.
 */
package com.jaltanix.customadstimer;

import android.os.CountDownTimer;

import logging.AdLogger;

public final class InterstitialCountDownTimer extends CountDownTimer {

    public InterstitialCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        AdLogger.log("CustomInterstitialAd", "InterstitialAd timer done");
        CustomAds.interstitialTimerIdle = true;
    }
}
