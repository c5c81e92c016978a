package D1;

import glide.executor.PriorityThread;

import java.util.concurrent.ThreadFactory;

/** Makes the background-priority threads DefaultThreadFactory names (PriorityThread kind 0). */
public final class b_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
