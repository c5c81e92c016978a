package datastore;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * A file-backed store: produceFile gives its file; activeFiles holds the paths of the active
 * stores, guarded by activeFilesLock.
 */
public class FileDataStore {
    public static final Set activeFiles = new LinkedHashSet();
    public static final Object activeFilesLock = new Object();

    public Function0 produceFile;
}
