/*
 * Wraps a Callable so that it runs later under the access-control context and context class loader
 * that were current when the wrapper was built. Each call hands the wrapper to
 * ClassLoaderCallAction inside doPrivileged.
 */
package velnoNor.optionInstance.cache;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.concurrent.Callable;

final class ClassLoaderCallable<T> implements Callable<T> {
    final Callable<T> task;
    private final AccessControlContext accessContext;
    final ClassLoader contextClassLoader;

    ClassLoaderCallable(Callable<T> task) {
        this.task = task;
        // Captured at construction rather than at call time, so the task keeps its creator's
        // permissions and loader even when a pool thread runs it.
        accessContext = AccessController.getContext();
        contextClassLoader = Thread.currentThread().getContextClassLoader();
    }

    @Override
    public T call() throws Exception {
        try {
            return AccessController.doPrivileged(
                    new ClassLoaderCallAction<>(this),
                    this.accessContext);
        } catch (PrivilegedActionException e) {
            // Rethrows the task's own checked exception, so callers never see
            // PrivilegedActionException.
            throw e.getException();
        }
    }
}
