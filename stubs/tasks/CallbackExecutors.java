// Stand-in for Play services' TaskExecutors.MAIN_THREAD under a second name (the same executor as MainExecutors.mainThread).
package tasks;

import executor.TaskExecutor;

/**
 * MAIN is MainExecutors.mainThread.
 */
public final class CallbackExecutors {
    public static final TaskExecutor MAIN = MainExecutors.mainThread;

    private CallbackExecutors() {
    }
}
