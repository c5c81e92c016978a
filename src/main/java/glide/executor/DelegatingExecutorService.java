/*
 * Wraps a ThreadPoolExecutor and forwards every ExecutorService method, as well as toString,
 * straight to it, adding no behaviour of its own. Results, exceptions and shutdown state all come
 * from the delegate.
 */
package glide.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    public final ExecutorService delegate;
    public static volatile int counter = 0;
    /**
     * Ten seconds in milliseconds, 10000.
     */
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10);

    /**
     * The pool is held rather than copied, so shutting down either the wrapper or the pool shows
     * up in both.
     */
    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        // Blocks until every task has completed, as the delegate does.
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        // Returns the result of one task that completed without throwing, and cancels the rest, as
        // the ExecutorService contract describes.
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that never started, straight from the delegate.
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final String toString() {
        // Logs show the pool's own description rather than anything about this wrapper.
        return this.delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException when no task succeeds within the given time.
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        // The returned Future yields result once the runnable finishes.
        return this.delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }
}
