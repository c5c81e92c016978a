// Stand-in for androidx profileinstaller's ProfileInstaller.writeProfile (profileinstaller is not in this build).
package profiling;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * With no profile installer there is no baseline profile to write; writeProfile reports nothing.
 */
public final class ProfileWriter {
    public static final Object defaultDiagnostics = new Object();

    private ProfileWriter() {
    }

    public static void writeProfile(Context context, Executor executor, Object diagnostics, boolean forceWrite) {
    }
}
