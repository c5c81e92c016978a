package glide.executor;

/** What DefaultThreadFactory does with a throwable a task leaves uncaught. */
public final class UncaughtThrowableStrategy {
    public static final UncaughtThrowableStrategy DEFAULT = new UncaughtThrowableStrategy();

    private UncaughtThrowableStrategy() {
    }
}
