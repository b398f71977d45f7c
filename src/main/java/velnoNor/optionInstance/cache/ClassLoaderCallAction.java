package velnoNor.optionInstance.cache;

import java.security.PrivilegedExceptionAction;

// calls the task with the class loader its callable was made under, then puts the thread's own back
class ClassLoaderCallAction<T> implements PrivilegedExceptionAction<T> {
    final ClassLoaderCallable<T> callable;

    ClassLoaderCallAction(ClassLoaderCallable<T> callable) {
        this.callable = callable;
    }

    @Override
    public T run() throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(callable.contextClassLoader);
        try {
            return callable.task.call();
        } finally {
            thread.setContextClassLoader(previous);
        }
    }
}
