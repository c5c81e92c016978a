// Stand-in for the Executor type Firebase Remote Config / Play tasks callbacks run on (java.util.concurrent.Executor).
package executor;

import java.util.concurrent.Executor;

/**
 * An Executor for task callbacks.
 */
public interface TaskExecutor extends Executor {
}
