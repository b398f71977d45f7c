package velnoNor.optionInstance.cache;

import java.security.AccessController;

// runs a pool thread's task with the access context and class loader of the factory's creator
class ClassLoaderRunnable implements Runnable {
    final ContextThreadFactory owner;
    final Runnable runnable;

    ClassLoaderRunnable(ContextThreadFactory owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        AccessController.doPrivileged(new ContextClassLoaderAction(this), owner.accessContext);
    }
}
