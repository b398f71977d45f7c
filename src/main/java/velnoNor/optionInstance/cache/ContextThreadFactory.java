/*
 * Records the creating thread's access-control context and context class loader once. Each
 * Runnable is then wrapped in a ClassLoaderRunnable tied to this factory before BaseThreadFactory
 * makes the thread.
 */
package velnoNor.optionInstance.cache;

import java.security.AccessControlContext;
import java.security.AccessController;

class ContextThreadFactory extends BaseThreadFactory {
    final AccessControlContext accessContext;
    final ClassLoader contextClassLoader;

    ContextThreadFactory() {
        accessContext = AccessController.getContext();
        contextClassLoader = Thread.currentThread().getContextClassLoader();
    }

    @Override
    public Thread newThread(Runnable task) {
        return super.newThread(new ClassLoaderRunnable(this, task));
    }
}
