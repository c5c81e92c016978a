/*
 * Handles a dialog around an interstitial ad, chosen by mode. Modes 0 and 1 show the interstitial
 * if it is ready and schedule this task again to dismiss the dialog after 500 ms; otherwise they
 * call continueAndLoadNextInterstitial and schedule the dismissal after 1000 ms. All other modes
 * perform that dismissal.
 */
package com.jaltanix.customadstimer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import com.anythink.interstitial.api.ATInterstitial;

import logging.AppLog;

public final class DialogDismissTask implements Runnable {

    public final int mode;
    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissTask(Activity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public final void run() {
        Activity activity = this.activity;
        switch (this.mode) {
            case 0:
                ATInterstitial atInterstitial = CustomAds.interstitialAd;
                Dialog dialog = this.dialog;
                if (atInterstitial != null && atInterstitial.isAdReady()) {
                    CustomAds.continueAfterAd();
                    CustomAds.interstitialAd.show(activity);
                    // new Handler() binds to the current thread's Looper, so this task must run on
                    // a thread that has one, such as the main thread.
                    new Handler().postDelayed(new DialogDismissTask(activity, dialog, 4), 500);
                    return;
                }
                CustomAds.continueAndLoadNextInterstitial();
                // Mode 0 loads the next interstitial before posting this dismissal, while mode 1
                // posts first; both wait the same 1000 ms.
                new Handler().postDelayed(new DialogDismissTask(activity, dialog, 5), 1000);
                return;
            case 1:
                if (CustomAds.interstitialAd != null && CustomAds.interstitialAd.isAdReady()) {
                    CustomAds.continueAfterAd();
                    CustomAds.interstitialAd.show(activity);
                    new Handler().postDelayed(new DialogDismissTask(activity, this.dialog, 2), 500);
                    return;
                }
                new Handler().postDelayed(new DialogDismissTask(activity, this.dialog, 3), 1000);
                CustomAds.continueAndLoadNextInterstitial();
                return;
            case 2:
            case 3:
            case 4:
            case 5:
                // Nothing happens unless the activity is neither finishing nor destroyed and the
                // dialog is still showing; any exception from dismiss() is caught so a late
                // dismissal cannot crash the thread.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Dialog dialog2 = this.dialog;
                    if (dialog2.isShowing()) {
                        try {
                            dialog2.dismiss();
                            return;
                        } catch (Exception e) {
                            AppLog.log("", "");
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // Same dismissal as modes 2 to 5, reached for any unmatched mode.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Dialog dialog3 = this.dialog;
                    if (dialog3.isShowing()) {
                        try {
                            dialog3.dismiss();
                            return;
                        } catch (Exception e2) {
                            AppLog.log("", "");
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
