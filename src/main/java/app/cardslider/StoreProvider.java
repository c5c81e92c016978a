/*
 * Supplies one value per kind through invoke(). Kind 0 restarts a pager's auto sliding and returns
 * Unit. Kind 1 resolves a FileDataStore's file and registers its absolute path in a shared set.
 * Kind 3 checks a produced file's extension, and any other kind wraps a StoreSource in a
 * StoreSourceHolder. The shared activeFiles set is guarded by activeFilesLock, so a path is
 * checked and registered in one step.
 */
package app.cardslider;

import F7.i;

import com.github.islamkhsh.CardSliderViewPager;

import datastore.FileDataStore;
import datastore.StoreSource;
import datastore.StoreSourceHolder;

import java.io.File;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * invoke() chooses its work by kind. source must be the type that kind casts it to.
 */
public final class StoreProvider extends Lambda implements Function0 {
    public final Object source;
    public final int kind;

    public StoreProvider(Object source, int kind) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override // Function0.invoke
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int pagerValue = CardSliderViewPager.STOP_AUTO_SLIDING;
                ((CardSliderViewPager) this.source).restartAutoSliding();
                return Unit.INSTANCE;
            case 1:
                // produceFile runs on every call, so its result is not cached here.
                File storeFile = (File) ((FileDataStore) this.source).produceFile.invoke();
                String absolutePath = storeFile.getAbsolutePath();
                // Only one active DataStore may own a given file.
                synchronized (FileDataStore.activeFilesLock) {
                    Set activeFiles = FileDataStore.activeFiles;
                    // Paths are compared in absolute form, so the same relative path given twice
                    // still matches.
                    if (activeFiles.contains(absolutePath)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + storeFile + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    // The path is added under the same lock as the check, so two threads cannot
                    // both pass the check for one path.
                    activeFiles.add(absolutePath);
                }
                return storeFile;
            case 3:
                File file = (File) ((Function0) this.source).invoke();
                // For example, settings.preferences_pb passes, while settings.pb or a name with no
                // dot throws below.
                String name = file.getName();
                // Only a name whose extension is preferences_pb is returned. Any other name
                // throws rather than falling through.
                if (i.a(StringsKt.substringAfterLast(name, '.', ""), "preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
            default:
                // Every kind other than 0, 1 and 3, including 2, lands here.
                return new StoreSourceHolder((StoreSource) this.source);
        }
    }
}
