package app.cardslider;

import E7.a_2;

import F7.i;
import F7.j;

import M7.k_2;

import a0.F_2;

import com.github.islamkhsh.CardSliderViewPager;

import java.io.File;
import java.util.Set;

import o6.n_2;

import t7.l_2;

/**
 * d() chooses its work by kind. source must be the type that kind casts it to.
 */
public final class StoreProvider extends j implements a_2 {
    public final Object source;
    public final int kind;

    public StoreProvider(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override // E7.a_2
    public final Object d() {
        switch (this.kind) {
            case 0:
                int pagerValue = CardSliderViewPager.P;
                ((CardSliderViewPager) this.source).b();
                return l_2.a;
            case 1:
                File storeFile = (File) ((F_2) this.source).n.d();
                String absolutePath = storeFile.getAbsolutePath();
                // Only one active DataStore may own a given file.
                synchronized (F_2.C) {
                    Set activeFiles = F_2.B;
                    // The check and the add share one lock, so two concurrent callers for the same
                    // path cannot both pass. This method never removes the path, so a second call
                    // for that file always throws.
                    if (activeFiles.contains(absolutePath)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + storeFile + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    activeFiles.add(absolutePath);
                }
                return storeFile;
            case 3:
                File file = (File) ((a_2) this.source).d();
                String name = file.getName();
                // Only a name that yields preferences_pb from k_2.S is returned. Any other name
                // throws rather than falling through.
                if (i.a(k_2.S(name, ""), "preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
            default:
                return new n_2((a0.i) this.source);
        }
    }
}
