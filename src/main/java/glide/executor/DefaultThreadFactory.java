/*
 * Creates threads through a delegate factory. Each runnable is wrapped in a FactoryTask, and each
 * thread is named from a fixed prefix, the given name and a per-factory counter.
 */
package glide.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final boolean daemon;
    public final UncaughtThrowableStrategy policy = UncaughtThrowableStrategy.DEFAULT;
    /**
     * Starts at 0 and is shared by all calls, so the first thread ends in thread-0 and names stay
     * unique per factory even when threads are created concurrently.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final String threadName;

    public DefaultThreadFactory(PriorityThreadFactory delegate, String threadName, boolean daemon) {

        this.delegate = delegate;
        this.threadName = threadName;
        this.daemon = daemon;
    }

    // Wraps the runnable and names each thread "glide-<name>-thread-<n>".
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(new FactoryTask(1, this, runnable, false));
        newThread.setName("glide-" + this.threadName + "-thread-" + this.threadCounter.getAndIncrement());
        return newThread;
    }
}
