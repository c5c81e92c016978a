package glide.executor;

import java.util.concurrent.ThreadFactory;

/** Makes the background-priority threads DefaultThreadFactory names (PriorityThread kind 0). */
public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
