// Stand-in for Play services' TaskExecutors.MAIN_THREAD as Firebase Remote Config's callers name it.
package tasks;

import com.google.android.gms.tasks.TaskExecutors;

import executor.TaskExecutor;

/**
 * mainThread runs task callbacks on the main looper (Play services' TaskExecutors.MAIN_THREAD).
 */
public final class MainExecutors {
    public static final TaskExecutor mainThread = TaskExecutors.MAIN_THREAD::execute;

    private MainExecutors() {
    }
}
