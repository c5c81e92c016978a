/*
 * Runs one of several startup jobs picked by an integer mode, so one Runnable type can be posted
 * for each. Mode 0 connects a ReferrerClient, mode 1 syncs saved app locales into the platform
 * locale service on API 33 and above, mode 2 hands a mode 3 copy of this task to a new executor,
 * and other modes write a profile through ProfileWriter.
 */
package com.jaltanix.customadstimer;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import delegate.DelegateImpl;
import delegate.LocaleDelegate;
import delegate.LocaleListCalls;
import delegate.LocaleManagerCalls;
import localelist.LocaleListWrapper;
import localelist.PlatformLocaleList;
import localestore.LocalesStorage;
import profiling.ProfileWriter;
import referrer.ReferrerClient;
import sets.IndexedIterator;

public final class AppStartupTask implements Runnable {

    /**
     * Chooses the job in run(); any value other than 0, 1 and 2 takes the profile-writing branch.
     */
    public final int mode;
    public final Context context;

    public AppStartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }


    @Override
    public final void run() {
        Context context = this.context;
        switch (this.mode) {
            case 0:
                Handler handler = AppDataUtils.mainHandler;
                // Checked before the client is built, so a null Context fails here with a clear
                // message.
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                ReferrerClient referrerClient = new ReferrerClient(context);
                // The listener is given the same client it is registered on, together with the
                // context.
                referrerClient.connect(new ReferrerStateListener(context, referrerClient));
                return;
            case 1:
                // Push the stored app locales to the framework locale service once, then enable the metadata service
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED; once the component is
                    // enabled below, later runs skip the whole sync, so it happens once.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper locales;
                        resolveLocales:
                        {
                            if (Build.VERSION.SDK_INT >= 33) {
                                // The first live delegate with a non-null context decides: if its
                                // locale service exists, its application locales are used; if not,
                                // or when no such delegate is left, the result is EMPTY. Cleared
                                // references are skipped.
                                Iterator it = LocaleDelegate.activeDelegates.iterator();
                                while (true) {
                                    IndexedIterator delegateIterator = (IndexedIterator) it;
                                    Object systemService;
                                    if (delegateIterator.hasNext()) {
                                        LocaleDelegate localeDelegate = (LocaleDelegate) ((WeakReference) delegateIterator.next()).get();
                                        if (localeDelegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((DelegateImpl) localeDelegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    if (systemService != null) {
                                        LocaleList localeList = LocaleManagerCalls.getApplicationLocales(systemService);
                                        locales = new LocaleListWrapper(new PlatformLocaleList(localeList));
                                        break resolveLocales;
                                    }
                                    break;
                                }
                                locales = LocaleListWrapper.EMPTY;
                            } else {
                                // The locales recorded on LocaleDelegate are used here, with null
                                // read as EMPTY.
                                locales = LocaleDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListWrapper.EMPTY;
                                }
                            }
                        }
                        // Stored tags are pushed only when the framework reports no app locales,
                        // so a locale already set there is not overwritten.
                        if (locales.impl.localeList.isEmpty()) {
                            String localeTags = LocalesStorage.readLocales(context);
                            Object localeService = context.getSystemService("locale");
                            if (localeService != null) {
                                LocaleManagerCalls.setApplicationLocales(localeService, LocaleListCalls.forLanguageTags(localeTags));
                            }
                        }
                        // State 1 enables the component and flag 1 is DONT_KILL_APP, so the app
                        // keeps running; enabling it is what stops this block from repeating.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every mode 1 run, also when the component was already enabled or the API
                // level is below 33.
                LocaleDelegate.frameworkSyncChecked = true;
                return;
            case 2:
                // Zero core threads, a maximum of one and zero keep-alive: the mode 3 task runs
                // off the calling thread and the worker ends once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new AppStartupTask(context, 3));
                return;
            default:
                ProfileWriter.writeProfile(context, new TaskExecutor(3), ProfileWriter.defaultDiagnostics, false);
                return;
        }
    }
}
