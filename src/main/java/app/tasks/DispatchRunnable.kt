package app.tasks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.TextView
import app.url.AdSdkHelper
import com.airbnb.lottie.LottieAnimationView
import com.jaltanix.customadstimer.CallbackForwarder
import com.jaltanix.customadstimer.DialogDismissTask
import com.jaltanix.customadstimer.UpdateCallback
import network.NetworkMonitor

// taskType selects which of the bundled tasks run() performs on the four arguments.
class DispatchRunnable(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val taskType: Int
) : Runnable {

    /**
     * Each branch casts the four arguments to fixed types for its taskType, so arguments of any
     * other type throw ClassCastException.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val popup = primary as NetworkMonitor
                val context = secondary as Context
                val lottieView = tertiary as LottieAnimationView
                val checkmarkIcon = quaternary as TextView
                if (NetworkMonitor.isOnline()) {
                    val activity = context as Activity
                    // Dismissing while the activity is finishing or the dialog is already hidden
                    // can throw, so both are checked first.
                    if (!activity.isFinishing && (popup.dialog as Dialog).isShowing) (popup.dialog as Dialog).dismiss()
                    val animationHandler = NetworkMonitor.current
                    animationHandler.onNetworkRestored()
                } else {
                    lottieView.visibility = View.GONE
                    checkmarkIcon.visibility = View.VISIBLE
                }
            }
            2 -> {
                val interstitialCallback = tertiary as UpdateCallback
                val adManager = secondary as String
                val hostActivity = primary as Activity
                val currentDialog = quaternary as Dialog
                val wrappedCallback = CallbackForwarder(interstitialCallback, 1)
                AdSdkHelper.showInterstitialDialog(hostActivity, adManager, wrappedCallback)
                // Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one.
                val delayHandler = Handler()
                val dismissTask = DialogDismissTask(hostActivity, currentDialog, 6)
                // The current dialog is dismissed 500 ms after the interstitial is requested, not
                // immediately.
                delayHandler.postDelayed(dismissTask, 500L)
            }
        }
    }
}
