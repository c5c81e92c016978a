package app.tasks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.TextView
import app.model.ModelRunner
import app.model.ModelTask
import app.safety.CrashGuard
import app.suggest.ClickPredictor
import app.suggest.FeatureBuilder
import app.suggest.PredictionHistory
import app.url.AdSdkHelper
import com.airbnb.lottie.LottieAnimationView
import com.facebook.s_2
import com.jaltanix.customadstimer.CallbackForwarder
import com.jaltanix.customadstimer.DialogDismissTask
import com.jaltanix.customadstimer.UpdateCallback
import org.json.JSONObject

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
                val popup = primary as com.facebook.internal.c_2
                val context = secondary as Context
                val lottieView = tertiary as LottieAnimationView
                val checkmarkIcon = quaternary as TextView
                if (com.facebook.internal.c_2.b()) {
                    val activity = context as Activity
                    // Dismissing while the activity is finishing or the dialog is already hidden
                    // can throw, so both are checked first.
                    if (!activity.isFinishing && (popup.b as Dialog).isShowing) (popup.b as Dialog).dismiss()
                    val animationHandler = com.facebook.internal.c_2.d
                    animationHandler.e()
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
            else -> {
                val payload = primary as JSONObject
                val tag = secondary as String
                val manager = tertiary as ClickPredictor
                val path = quaternary as String
                // Does nothing while CrashGuard reports ClickPredictor as crashing.
                if (CrashGuard.isCrashing(ClickPredictor::class.java)) return
                // The inner catch drops Exceptions; only Errors and other Throwables reach
                // CrashGuard.
                try {
                    try {
                        val appId = com.facebook.internal.G_2.l(s_2.a()) as String
                        @Suppress("DEPRECATION")
                        val lowerAppId = appId.lowercase()
                        val activityName = FeatureBuilder.denseFeatures(lowerAppId, payload)
                        val pairKey = FeatureBuilder.textFeatures(tag, manager.screenName, lowerAppId)
                        // With no dense features nothing is predicted or recorded for path.
                        if (activityName != null) {
                            val predictions = ModelRunner.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(activityName), arrayOf(pairKey))
                            if (predictions != null) {
                                // One input row is passed, so only the first result is read.
                                val predictionResult = predictions[0]
                                // Recorded before the "other" check, so "other" results are stored
                                // but not processed.
                                PredictionHistory.record(path, predictionResult)
                                if (predictionResult != "other") {
                                    val conditions = ClickPredictor.processedViews
                                    FeatureBuilder.processPrediction(predictionResult, tag, activityName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Prediction failures are ignored.
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ClickPredictor::class.java, e)
                }
            }
        }
    }
}
