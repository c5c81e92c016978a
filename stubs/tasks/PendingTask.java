// Stand-in for the Play services Task that Firebase Remote Config hands back (fetchAndActivate / activate).
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A Remote Config task (a real Play services Task<Boolean>) with its listener calls under the
 * callers' names.
 */
public final class PendingTask {
    private final Task<Boolean> task;

    public PendingTask(Task<Boolean> task) {
        this.task = task;
    }

    public PendingTask addSuccessListener(Executor executor, OnSuccessListener<? super Boolean> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public PendingTask addFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    public PendingTask addListener(Executor executor, OnCompleteListener<Boolean> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }
}
