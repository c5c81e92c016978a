/*
 * Combines a one-dimensional barcode writer with a set of unrelated static helpers kept in its
 * companion object. The encode path takes contents, asks a subclass for a boolean module pattern
 * through encodePattern, then scales and centres that pattern into a 200-row BitGrid using the
 * margin from the hints or defaultMargin. The companion holds shared mutable state: a cached
 * application context with its instant-app result, and a cached Unity player class. Its other
 * helpers resolve theme colours, mix colour alpha, hash objects, load Glide modules by reflection,
 * merge hashed user data into UserDataStore, and decide whether to show app-open or interstitial
 * ads based on premium status, placement flags and a shared timer in CustomAds.
 */
package app.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.tasks.DispatchRunnable
import app.url.AdSdkHelper
import colors.ColorMath
import com.bumptech.glide.module.GlideModule
import com.facebook.FacebookSdk
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.UserDataWriteTask
import com.facebook.internal.Utility
import com.google.android.material.resources.MaterialAttributes
import com.jaltanix.customadstimer.AppDataUtils
import com.jaltanix.customadstimer.CallbackForwarder
import com.jaltanix.customadstimer.CustomAds
import com.jaltanix.customadstimer.DialogDismissTask
import com.jaltanix.customadstimer.ReferrerStateListener
import com.jaltanix.customadstimer.InterstitialShowListener
import com.jaltanix.customadstimer.UpdateCallback
import com.jaltanix.customadstimer.models.AdsShowModel
import encoding.CodeWriter
import encoding.EncodeHint
import grid.BitGrid
import logging.AdLog
import platform.ApiLevel
import prefs.PrefsUtils
import resources.ResourceResolver
import resources.ThemeAttributes
import safety.CrashShield
import java.lang.reflect.InvocationTargetException
import java.util.EnumMap
import kotlin.math.max

/**
 * Subclasses supply the module pattern and the character set; encode does all the sizing, so a
 * subclass only decides which modules are dark.
 */
abstract class OneDimensionalWriter : CodeWriter {
    companion object {
        /**
         * Writes alternating runs of startColor and its opposite into array from startPosition,
         * one run per entry of array2, and returns the total number of modules written. With
         * startColor true, startPosition 0 and array2 [2, 1, 3], array becomes T T F T T T and the
         * result is 6. The caller must size array for startPosition plus the sum of array2, or the
         * write throws ArrayIndexOutOfBoundsException; a zero entry writes nothing but still flips
         * the colour.
         */
        fun fillRuns(array: BooleanArray, startPosition: Int, array2: IntArray, startColor: Boolean): Int {
            var bool = startColor
            var index = startPosition
            var n = 0
            for (element in array2) {
                for (i in 0 until element) {
                    array[index++] = bool
                }
                n += element
                bool = !bool
            }
            return n
        }

        /**
         * Application context that the cached instant-app answer belongs to; it is compared by
         * identity, so a different application context forces a fresh check.
         */
        var appContext: Context? = null
        /**
         * Cached instant-app result; null means no answer has been computed yet.
         */
        var instantAppCache: Boolean? = null

        /**
         * Synchronized so the context and result pair are read and replaced together across
         * threads.
         */
        @Synchronized
        fun checkInstantApp(context: Context): Boolean {
            val context2 = context.applicationContext
            val obj = appContext
            if (obj == null || instantAppCache == null || obj !== context2) {
                instantAppCache = null
                // From Android O the package manager answers directly; earlier versions infer
                // instant-app mode from whether the supervisor runtime class can be loaded through
                // the caller's class loader.
                if (ApiLevel.isAtLeastO()) {
                    instantAppCache = context2.packageManager.isInstantApp
                } else {
                    try {
                        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = true
                    } catch (unused: ClassNotFoundException) {
                        instantAppCache = false
                    }
                }
                appContext = context2
            }
            // Non-null here because both branches above assign it, and an unchanged context
            // returns the earlier value.
            return instantAppCache!!
        }

        /**
         * Scales the alpha of i2 by f with rounding, then composites that colour over i. For i2
         * with alpha 200 and f 0.5, the overlay alpha becomes 100.
         */
        fun blendWithAlpha(i: Int, f: Float, i2: Int): Int = ColorMath.composite(ColorMath.withAlpha(i2, Math.round(Color.alpha(i2) * f)), i)

        /**
         * Multiplies the alpha of i by i2 / 255 using integer division: alpha 255 with i2 128
         * gives 128, and alpha 100 with i2 128 gives 50.
         */
        fun scaleAlpha(i: Int, i2: Int): Int = ColorMath.withAlpha(i, (Color.alpha(i) * i2) / 255)

        /**
         * A null object hashes as 0, and murmurMix maps 0 to 0.
         */
        fun hashObject(obj: Any?): Int = murmurMix(obj?.hashCode() ?: 0)

        /**
         * Cached after the first successful lookup, so later messages skip Class.forName.
         */
        var unityPlayerClass: Class<*>? = null

        /**
         * Any failure, including the Unity class being absent, is logged and swallowed, so callers
         * never see an exception.
         */
        fun sendUnityMessage(method: String, message: String) {
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val unityMethod = unityPlayerClass?.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                unityMethod?.invoke(unityPlayerClass, "UnityFacebookSDKPlugin", method, message)
            } catch (e: Exception) {
                Log.e("G3.a", "Failed to send message to Unity", e)
            }
        }

        /**
         * Looks up attr in the view's theme and reports the view's class name if it cannot be
         * resolved. A non-zero resourceId means the attribute points at a resource, which is
         * resolved; otherwise the inline data word is returned.
         */
        fun resolveViewAttribute(attr: Int, view: View): Int {
            val context = view.context
            val typedValue = ThemeAttributes.resolveOrThrow(context, view.javaClass.canonicalName, attr)
            val resourceId = typedValue.resourceId
            return if (resourceId != 0) ResourceResolver.resolveResource(context, resourceId) else typedValue.data
        }

        /**
         * Uses the same resolution as resolveViewAttribute, but an attribute that cannot be
         * resolved yields defaultColor instead of throwing.
         */
        fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
            val typedValue = MaterialAttributes.resolve(context, attr)
            val color: Int? = if (typedValue != null) {
                val resourceId = typedValue.resourceId
                if (resourceId != 0) ResourceResolver.resolveResource(context, resourceId) else typedValue.data
            } else {
                null
            }
            return color ?: defaultColor
        }

        // Murmur3-style scrambling of a hash code
        fun murmurMix(value: Int): Int {
            // The products are taken as Long and cut back with toInt, which keeps the low 32 bits,
            // the same wrapping an Int multiply would give.
            var k = value * -862048943L
            k = Integer.rotateLeft(k.toInt(), 15) * 461845907L
            return k.toInt()
        }

        /**
         * A missing class becomes IllegalArgumentException. A class that cannot be built with its
         * no-argument constructor becomes a RuntimeException through throwModuleError, and a built
         * object that is not a GlideModule also becomes a RuntimeException.
         */
        fun loadGlideModule(className: String): GlideModule {
            val clazz = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            var module: Any? = clazz
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwModuleError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwModuleError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwModuleError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwModuleError(clazz, e)
            }

            if (module is GlideModule) return module
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }

        /**
         * Declared as returning Nothing so the compiler knows each catch branch in loadGlideModule
         * ends here.
         */
        fun throwModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        /**
         * Converts the colour's sRGB channels to linear light and then to XYZ, stores the three
         * values in a per-thread cached array, and reports light when the Y component exceeds
         * half. Colour 0, which is fully transparent black, returns false before any work.
         */
        fun isLightColor(color: Int): Boolean {
            if (color == 0) return false
            val xyzCache = ColorMath.tempArray
            // The cached array is created on first use on this thread and reused afterwards; an
            // array of any length other than three makes the method throw.
            var Xyz2 = xyzCache.get() as DoubleArray?
            if (Xyz2 == null) {
                Xyz2 = DoubleArray(3)
                xyzCache.set(Xyz2)
            }
            val red = Color.red(color).toDouble()
            val green = Color.green(color).toDouble()
            val blue = Color.blue(color).toDouble()

            when (Xyz2.size) {
                3 -> {
                    val a2: Double = red / 255.0
                    // Channels below 0.04045 lie on the linear segment of the sRGB curve and are
                    // divided by 12.92; brighter ones use the 2.4 power curve.
                    val pow = if (a2 < 0.04045) a2 / 12.92 else Math.pow((a2 + 0.055) / 1.055, 2.4)
                    val g2: Double = green / 255.0
                    val pow2 = if (g2 < 0.04045) g2 / 12.92 else Math.pow((g2 + 0.055) / 1.055, 2.4)
                    val b2: Double = blue / 255.0
                    val pow3 = if (b2 < 0.04045) b2 / 12.92 else Math.pow((b2 + 0.055) / 1.055, 2.4)
                    Xyz2[0] = (0.1805 * pow3 + (pow * 0.4124 + pow2 * 0.3576)) * 100.0
                    Xyz2[1] = (pow3 * 0.0722 + (pow * 0.2126 + pow2 * 0.7152)) * 100.0
                    val d = Xyz2[1]
                    Xyz2[2] = (pow3 * 0.9505 + (pow2 * 0.1192 + pow * 0.0193)) * 100.0
                    // Only Y decides the result. Pure white gives a Y near 100, so 1.0 > 0.5 and
                    // the colour is light; mid grey 128 gives about 21.6, so it is dark.
                    return d / 100.0 > 0.5
                }
                else -> throw IllegalArgumentException("outXyz must have a length of 3.")
            }
        }

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun storeAppEvents(userData: HashMap<String, String>) {
            val clazz = UserDataStore.INSTANCE
            // Returns without touching stored data while CrashShield blocks UserDataStore.
            if (CrashShield.isObjectCrashing(UserDataStore::class.java)) return
            try {
                val append: Boolean = UserDataStore.initialized.get()
                val aam: UserDataStore = clazz
                // When the flag is false, initStore() runs once before any entry is merged.
                if (!append) {
                    aam.initStore()
                }
                for (map2 in userData.entries) {
                    val property = map2.key
                    val str = map2.value
                    // The loop walks start forward past leading characters with code 32 or below.
                    // Once it finds a visible one, it flips wasBlank and walks length back past
                    // trailing ones. For "  ab " start ends at 2 and length at 3, giving "ab"; an
                    // all-blank value ends with start past length and becomes empty.
                    var length = str.length - 1
                    var value = str
                    var start = 0
                    var wasBlank = false
                    // Trims characters up to ' ' from both ends
                    while (start <= length) {
                        val isBlank = value[if (!wasBlank) start else length].code <= 32
                        if (!wasBlank) {
                            if (!isBlank) wasBlank = true else start++
                        } else {
                            if (!isBlank) break
                            length--
                        }
                    }
                    value = value.subSequence(start, length + 1).toString()
                    // The value is normalized and then hashed before storage, so the duplicate
                    // check below compares processed values, not raw input.
                    val c2: String = aam.normalize(property, value)
                    val value2 = Utility.sha256hash(c2)
                    // Stored values are comma-separated hashes per key. A hash already present is
                    // skipped, so repeating the same value never changes the stored list.
                    if (UserDataStore.hashedUserData.containsKey(property)) {
                        val previous = UserDataStore.hashedUserData[property]
                        // A missing entry gives an empty array, which falls to the branch that
                        // stores the new hash alone.
                        val arr = previous?.split(",")?.toTypedArray() ?: emptyArray()
                        val linkedHashSet = mutableSetOf(*arr)
                        if (linkedHashSet.contains(value2)) continue
                        val stringBuilder = StringBuilder()
                        if (arr.isNotEmpty()) {
                            // Keeps at most five values per key
                            if (5 <= arr.size) {
                                // With five or more values stored, entries 1 to 4 are copied and
                                // the new hash is appended, dropping entry 0: "h1,h2,h3,h4,h5"
                                // plus h6 becomes "h2,h3,h4,h5,h6". Any entries beyond the fifth
                                // are dropped too.
                                var index = 1
                                while (true) {
                                    val index2 = index + 1
                                    stringBuilder.append(arr[index])
                                    stringBuilder.append(",")
                                    if (index2 >= 5) {
                                        break
                                    }
                                    index = index2
                                }
                                stringBuilder.append(value2)
                                linkedHashSet.remove(arr[0])
                            } else {
                                // With fewer than five values stored, the new hash is simply
                                // appended to the existing string.
                                stringBuilder.append(previous)
                                stringBuilder.append(",")
                                stringBuilder.append(value2)
                            }
                        } else {
                            stringBuilder.append(value2)
                        }
                        UserDataStore.hashedUserData[property] = stringBuilder.toString()
                    } else {
                        UserDataStore.hashedUserData[property] = value2
                    }
                }
                // The whole map is serialized only after every entry is merged, and the write is
                // handed to the executor. Any throwable goes to CrashShield, so this method never
                // throws.
                val userDataJson = Utility.mapToJson(UserDataStore.hashedUserData)
                // Checks the store instance, not the class, before scheduling the write; if the
                // instance is blocked, the merged map stays in memory and no write task is queued.
                if (!CrashShield.isObjectCrashing(clazz)) {
                    try {
                        FacebookSdk.getExecutor().execute(UserDataWriteTask(userDataJson))
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(clazz, th)
                    }
                }
            } catch (th2: Throwable) {
                CrashShield.handleThrowable(UserDataStore::class.java, th2)
            }
        }

        /**
         * Logs exactly one reason when the ad is not shown and returns without logging when it is
         * shown. The checks run in order: null activity, premium user, the placement flag from
         * shouldShowAd, and then whether CustomAds.splashAd exists and is ready.
         */
        fun showAppOpenAd(activity: Activity?) {
            val customAdError: String
            val mainLooper = AppDataUtils.mainHandler

            val showAd = AdSdkHelper.shouldShowAd("App_Open_Splash")

            if (activity == null) {
                customAdError = "AppOpenAd(Splash) not show. Activity is null"
            } else {
                if (!PrefsUtils.getBoolean("is_premium_user")) {
                    if (showAd) {
                        // A fresh layout is created for each call and handed to the splash ad as
                        // its container.
                        val adLayout = LinearLayout(activity)
                        if (PrefsUtils.getBoolean("is_premium_user") || CustomAds.splashAd == null || !CustomAds.splashAd!!.isAdReady) {
                            customAdError = "AppOpenAd(Splash) not show. Ad is not ready for show"
                        } else {
                            CustomAds.splashAd!!.show(activity, adLayout)
                            return
                        }
                    } else {
                        customAdError = "AppOpenAd(Splash) not show. AdPlacementName is null/empty or ShowAd flag is false"
                    }
                } else {
                    customAdError = "AppOpenAd(Splash) not show. Premium User"
                }
            }
            AdLog.log("CustomAppOpenAd(Splash)", customAdError)
        }


        /**
         * When shouldShowAd is true, the SDK interstitial in CustomAds is used and updateCallback
         * is handed to a ReferrerStateListener stored as CustomAds.adSession. When it is false, a
         * custom interstitial is shown from a URL configured for AdPlacementName, and
         * updateCallback is called directly whenever nothing will be shown. A null activity or a
         * premium user ends with a log line and updateCallback.onUpdate().
         */
        fun showInterstitialAd(activity: Activity?, AdPlacementName: String, updateCallback: UpdateCallback) {
            val mainHandler: Handler? = AppDataUtils.mainHandler
            var customAdReason: String

            val showAd = AdSdkHelper.shouldShowAd(AdPlacementName)
            val showLoader = PrefsUtils.getBoolean("show_loader_before_inter_ad")
            // Falls back to 1000 ms when preferences are unavailable or the key is unset; this
            // delay sets how long the loader dialog stays up before the posted task runs.
            val timerDuration = PrefsUtils.prefs?.getInt("loading_time_in_milliseconds_before_inter_ad", 1000) ?: 1000

            if (activity == null) {
                customAdReason = "InterstitialAd is not show. Activity is null"
            } else {
                if (!(PrefsUtils.getBoolean("is_premium_user") as Boolean)) {
                    if (showAd) {

                        val adLayoutRes = AppDataUtils.adLayoutRes
                        // Set before the readiness checks, so the session exists even on paths
                        // that skip the ad and continue through CustomAds.continueAfterAd.
                        CustomAds.adSession = ReferrerStateListener(activity, updateCallback)
                        if (PrefsUtils.getBoolean("is_premium_user") as Boolean || CustomAds.interstitialAd == null) {
                            customAdReason = "InterstitialAd is not show. Ad is not ready for show"
                            AdLog.log("CustomInterstitialAd", customAdReason)
                            CustomAds.continueAfterAd()
                            CustomAds.loadNextInterstitial()
                        } else {
                            // Three cases follow. An idle timer starts a new interval and tries to
                            // show the ad; a set intervalDisabled flag lets the ad through even
                            // while the timer is not idle; otherwise the ad is skipped. All three
                            // clear intervalDisabled afterwards, so the override applies to one
                            // call only.
                            if (CustomAds.interstitialTimerIdle) {
                                CustomAds.startInterstitialTimer()
                                try {
                                    if (showLoader) {
                                        // With the loader on, the dialog covers the screen for
                                        // timerDuration and DialogDismissTask, given 0 here, runs
                                        // after that; an ad that is not ready skips the dialog
                                        // entirely.
                                        if (CustomAds.interstitialAd?.isAdReady == true) {
                                            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar)
                                            dialog.setContentView(adLayoutRes)
                                            dialog.setCancelable(false)
                                            dialog.show()
                                            Handler().postDelayed(DialogDismissTask(activity, dialog, 0), timerDuration.toLong())
                                        } else {
                                            CustomAds.continueAndLoadNextInterstitial()
                                        }
                                    } else if (CustomAds.interstitialAd!!.isAdReady) {
                                        CustomAds.interstitialAd!!.setAdListener(InterstitialShowListener(0, activity))
                                        CustomAds.interstitialAd!!.show(activity)
                                    } else {
                                        CustomAds.continueAndLoadNextInterstitial()
                                    }
                                } catch (e: Exception) {
                                    // Any exception while showing is treated like an unavailable
                                    // ad: the flow continues and the next interstitial is
                                    // requested.
                                    CustomAds.continueAfterAd()
                                    CustomAds.loadNextInterstitial()
                                }
                                CustomAds.intervalDisabled = false
                            } else if (CustomAds.intervalDisabled) {
                                CustomAds.startInterstitialTimer()
                                try {
                                    if (showLoader) {
                                        // Here the dialog is shown without a readiness check, and
                                        // DialogDismissTask receives 1 rather than 0.
                                        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar)
                                        dialog.setContentView(adLayoutRes)
                                        dialog.setCancelable(false)
                                        dialog.show()
                                        Handler().postDelayed(DialogDismissTask(activity, dialog, 1), timerDuration.toLong())
                                    } else if (CustomAds.interstitialAd!!.isAdReady) {
                                        CustomAds.interstitialAd!!.setAdListener(InterstitialShowListener(1, activity))
                                        CustomAds.interstitialAd!!.show(activity)
                                    } else {
                                        CustomAds.continueAndLoadNextInterstitial()
                                    }

                                } catch (e: Exception) {
                                    CustomAds.continueAfterAd()
                                    CustomAds.loadNextInterstitial()
                                }
                                CustomAds.intervalDisabled = false
                            } else {
                                customAdReason = "InterstitialAd is not show. Timer is running"
                                AdLog.log("CustomInterstitialAd", customAdReason)
                                CustomAds.continueAfterAd()
                                CustomAds.loadNextInterstitial()
                                CustomAds.intervalDisabled = false
                            }
                        }
                        return
                    } else {
                        // The custom path uses the same shared timer. It starts the timer and
                        // clears intervalDisabled before checking the network, so an attempt
                        // without a connection still begins a new interval.
                        if (CustomAds.interstitialTimerIdle) {
                            CustomAds.startInterstitialTimer()
                            CustomAds.intervalDisabled = false
                            if (PrefsUtils.isNetworkAvailable(activity)) {
                                var interAdUrl = ""
                                if (AdPlacementName.isNotEmpty()) {
                                    // show_key_of_ads holds a JSON array of AdsShowModel. The
                                    // first entry whose placementName equals AdPlacementName
                                    // supplies the URL; no match, an empty placement or empty JSON
                                    // leaves the URL empty.
                                    val showAdsJson = PrefsUtils.getString("show_key_of_ads")
                                    if (showAdsJson.isNotEmpty()) {
                                        val adsShowModels: Array<AdsShowModel>? = com.google.gson.Gson().fromJson(
                                            showAdsJson, Array<AdsShowModel>::class.java) as Array<AdsShowModel>?

                                        if (adsShowModels != null) {
                                            for (item in adsShowModels) {
                                                if (item.placementName == AdPlacementName) {
                                                    interAdUrl = item.customInterAdUrl
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                                if (interAdUrl.isNotEmpty()) {
                                    if (showLoader) {
                                        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar)
                                        dialog.setContentView(AppDataUtils.adLayoutRes)
                                        dialog.setCancelable(false)
                                        dialog.show()
                                        // DispatchRunnable runs after timerDuration with the
                                        // dialog, URL and callback. Without the loader, the custom
                                        // dialog is requested at once with a CallbackForwarder
                                        // wrapping updateCallback.
                                        Handler().postDelayed(DispatchRunnable(activity, interAdUrl, updateCallback, dialog, 2), timerDuration.toLong())
                                    } else {
                                        AdSdkHelper.showInterstitialDialog(activity, interAdUrl, CallbackForwarder(updateCallback, 0))
                                    }
                                } else {
                                    AdLog.log("CustomInterstitialAd", "CustomInterstitialAd not show URL is empty")
                                    updateCallback.onUpdate()
                                }
                            } else {
                                customAdReason = "InterstitialAd(Custom) is not show. No internet connection"
                                AdLog.log("CustomInterstitialAd", customAdReason)
                                updateCallback.onUpdate()
                            }
                            return
                        }
                        // Reached only when the timer is not idle; the callback still fires so the
                        // caller can continue.
                        customAdReason = "CustomInterstitialAd not show. Timer is running"
                        AdLog.log("CustomInterstitialAd", customAdReason)
                        updateCallback.onUpdate()
                        return
                    }
                } else {
                    customAdReason = "InterstitialAd is not show. Premium User"
                }
            }
            // Shared exit for the null-activity and premium-user cases.
            AdLog.log("CustomInterstitialAd", customAdReason)
            updateCallback.onUpdate()
        }

    }

    /**
     * Scales the pattern by a whole multiple and centres it. With 50 modules and a margin of 10,
     * fullWidth is 60, the output is 200 wide, multiple is 3 and leftPadding is (200 - 150) / 2 =
     * 25 for a width of 200. When fullWidth exceeds the width, multiple is 1 and the padding is
     * half the margin.
     */
    override fun encode(contents: String, width: Int, hints: EnumMap<EncodeHint, *>): BitGrid {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        // The MARGIN hint may be any object, but its string form must parse as an Int or
        // NumberFormatException is thrown. The value is the total margin shared by both sides.
        val sidesMargin = if (hints.containsKey(EncodeHint.MARGIN)) {
            hints[EncodeHint.MARGIN].toString().toInt()
        } else {
            defaultMargin
        }
        val code = encodePattern(contents)
        val inputWidth = code.size
        val fullWidth = inputWidth + sidesMargin
        val outputWidth = max(width, fullWidth)
        // The height is always 200 rows, whatever the input.
        val outputHeight = max(1, 200)
        val multiple = outputWidth / fullWidth
        val leftPadding = (outputWidth - (inputWidth * multiple)) / 2

        val output = BitGrid(outputWidth, outputHeight)
        var outputX = leftPadding
        // Each true module fills a column that is multiple wide and the full height; false modules
        // only advance outputX, which leaves blank space.
        for (inputX in code.indices) {
            if (code[inputX]) {
                output.fillRegion(outputX, 0, multiple, outputHeight)
            }
            outputX += multiple
        }
        return output
    }

    /**
     * Total quiet-zone modules used when no MARGIN hint is given; subclasses may override it.
     */
    open val defaultMargin: Int
        get() = 10

    /**
     * Returns one entry per module, with true for a dark bar; its length sets inputWidth in
     * encode.
     */
    abstract fun encodePattern(contents: String): BooleanArray

    abstract fun setCharacterSet(charset: Set<*>?)
}
