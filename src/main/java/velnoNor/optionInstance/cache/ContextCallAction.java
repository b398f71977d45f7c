package velnoNor.optionInstance.cache;

import java.security.PrivilegedExceptionAction;

// calls the task inside the access context its callable was made under
class ContextCallAction<T> implements PrivilegedExceptionAction<T> {
    final ContextCallable<T> callable;

    ContextCallAction(ContextCallable<T> callable) {
        this.callable = callable;
    }

    @Override
    public T run() throws Exception {
        return callable.task.call();
    }
}
