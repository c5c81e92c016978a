/*
 * Runnable that does one of two UI tasks, chosen by taskType, on four untyped arguments whose
 * meaning depends on that type. Type 0 rechecks the network. If online, it closes the monitor's
 * dialog and tells the current monitor that the network is back. If offline, it swaps the checking
 * animation for the retry text. Type 2 shows an interstitial with a wrapped callback, then
 * schedules the loader dialog's dismissal. Any other taskType does nothing, and arguments of the
 * wrong type throw ClassCastException at the casts.
 */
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

    override fun run() {
        when (taskType) {
            0 -> {
                val monitor = primary as NetworkMonitor
                val context = secondary as Context
                val checkingView = tertiary as LottieAnimationView
                val retryView = quaternary as TextView
                if (NetworkMonitor.isOnline()) {
                    val activity = context as Activity
                    // Dismisses only while the activity is not finishing and the dialog is
                    // showing; onNetworkRestored runs either way.
                    if (!activity.isFinishing && (monitor.dialog as Dialog).isShowing) (monitor.dialog as Dialog).dismiss()
                    val currentMonitor = NetworkMonitor.current
                    currentMonitor.onNetworkRestored()
                } else {
                    checkingView.visibility = View.GONE
                    retryView.visibility = View.VISIBLE
                }
            }
            2 -> {
                val interstitialCallback = tertiary as UpdateCallback
                val adUrl = secondary as String
                val hostActivity = primary as Activity
                val loaderDialog = quaternary as Dialog
                val wrappedCallback = CallbackForwarder(interstitialCallback, 1)
                AdSdkHelper.showInterstitialDialog(hostActivity, adUrl, wrappedCallback)
                // The no-argument Handler binds to the calling thread's Looper, so this branch
                // must run on a thread that has one, such as the main thread.
                val delayHandler = Handler()
                val dismissTask = DialogDismissTask(hostActivity, loaderDialog, 6)
                // The loader dialog is closed 500 ms after the interstitial call, whether or not
                // the ad has appeared.
                delayHandler.postDelayed(dismissTask, 500L)
            }
        }
    }
}
