/*
 * A Thread whose run() depends on the constructor used. The one-argument form lowers priority
 * before running its task. The thread-group form lowers priority further and then waits until
 * interrupted, and the named form runs its task as is.
 */
package glide.executor;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int kind;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.kind = 0;
    }

    // 0: background work, 1: idle thread parked until interrupted, otherwise a plain thread.
    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // On Android a larger value means lower priority, so the 19 below ranks under this
                // 9.
                Process.setThreadPriority(9);
                super.run();
                return;
            case 1:
                Process.setThreadPriority(19);
                // wait() needs this thread's own monitor; the loop absorbs spurious wakeups, and
                // only an interrupt ends it, after which run returns normally.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
            default:
                super.run();
                return;
        }
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
        this.kind = 2;
    }

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.kind = 1;
    }
}
