package listeners;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The application's executor (MyApplication.executor): runs each task on the main thread.
 */
public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** mode: 2 is the only kind. */
    public MainThreadExecutor(int mode) {
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
