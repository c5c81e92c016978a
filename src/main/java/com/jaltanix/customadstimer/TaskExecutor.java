/*
 * An Executor whose behaviour depends on mode. Mode 1 hands the runnable to the ArchTaskExecutor
 * disk I/O executor, mode 2 reads WebViewActivity.initialIndex and returns, mode 0 returns without
 * running it, and any other mode runs it synchronously on the calling thread.
 */
package com.jaltanix.customadstimer;

import com.cyrator.allgames.activity.WebViewActivity;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

/*
 #-------------------------------------------------------------*
 #				  Executor instance handling
 #-----------------------*----------------------*--------------#*/

public final class TaskExecutor implements Executor {

    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    private void scheduleTask(Runnable runnable) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                break;
            case 2: {
                // Only reads WebViewActivity; the runnable is not run in this mode
                int initialIndex = WebViewActivity.initialIndex;
                return;
            }
            default:
                // Runs inline, so the caller blocks until the runnable finishes.
                runnable.run();
        }
    }
}
