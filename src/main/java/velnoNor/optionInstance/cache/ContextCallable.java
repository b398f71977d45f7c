/*
 * Captures the constructing thread's access-control context and replays it around the task by
 * passing the wrapper to ContextCallAction under doPrivileged. No class loader is recorded.
 */
package velnoNor.optionInstance.cache;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.concurrent.Callable;

final class ContextCallable<T> implements Callable<T> {
    final Callable<T> task;
    private final AccessControlContext accessContext;

    ContextCallable(Callable<T> task) {
        this.task = task;
        accessContext = AccessController.getContext();
    }

    @Override
    public T call() throws Exception {
        try {
            return AccessController.doPrivileged(
                    new ContextCallAction<>(this),
                    accessContext);
        } catch (PrivilegedActionException e) {
            // Unwraps the exception so callers get exactly what the task threw.
            throw e.getException();
        }
    }
}
