package glide.executor;

/** The runnable DefaultThreadFactory hands its delegate in place of the raw task; it runs the task. */
public final class FactoryTask implements Runnable {
    public final int kind;
    public final DefaultThreadFactory factory;
    public final Runnable task;
    public final boolean flag;

    public FactoryTask(int kind, DefaultThreadFactory factory, Runnable task, boolean flag) {
        this.kind = kind;
        this.factory = factory;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void run() {
        task.run();
    }
}
