package elsaRa.prinIterativeSu.sink;

import java.io.IOException;
import java.io.InterruptedIOException;

/** A {@link Timeout} checked around each operation: {@link #enter()} before it, {@link #exit(boolean)} after it. */
public class AsyncTimeout extends Timeout {
    private long endNanoTime;
    private boolean inOperation;

    public final void enter() {
        if (inOperation) throw new IllegalStateException("Unbalanced enter/exit");
        long now = System.nanoTime();
        long timeout = timeoutNanos();
        if (timeout == 0 && !hasDeadline()) return;
        inOperation = true;
        endNanoTime = timeout != 0 && hasDeadline() ? Math.min(now + timeout, deadlineNanoTime())
                : timeout != 0 ? now + timeout : deadlineNanoTime();
    }

    /** Ends the operation; throws when it ran past its time and {@code throwOnTimeout} is set. */
    public final void exit(boolean throwOnTimeout) throws IOException {
        if (timedOut() && throwOnTimeout) throw newTimeoutException(null);
    }

    private boolean timedOut() {
        if (!inOperation) return false;
        inOperation = false;
        return endNanoTime - System.nanoTime() <= 0;
    }

    /** The cause, or a timeout exception around it when the operation ran past its time. */
    public final IOException wrapException(IOException cause) {
        return timedOut() ? newTimeoutException(cause) : cause;
    }

    protected IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) e.initCause(cause);
        return e;
    }
}
