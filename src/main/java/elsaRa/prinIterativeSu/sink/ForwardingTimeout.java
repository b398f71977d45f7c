package elsaRa.prinIterativeSu.sink;

import app.config.StringDecryptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A {@link Timeout} which forwards calls to another.
 */
public class ForwardingTimeout extends Timeout {
    private Timeout delegate;

    /** Sets the delegate to {@code delegate}. */
    public ForwardingTimeout(Timeout delegate) {
        if (delegate != null) this.delegate = delegate;
        else throw new IllegalArgumentException(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x6c, new byte[]{}));
    }

    /** Returns the delegate {@code Timeout} instance. */
    public final Timeout getDelegate() {
        return delegate;
    }

    /**
     * Sets the delegate timeout instance, to which all method calls are delegated in this {@code ForwardingTimeout}.
     *
     * @param delegate timeout delegate instance, a {@link Timeout} object.
     * @return this ForwardingTimeout object
     */
    public final ForwardingTimeout setDelegate(Timeout delegate) {
        if (delegate != null) this.delegate = delegate;
        else throw new IllegalArgumentException(StringDecryptor.decryptWithMiddleSeed(new byte[]{}, (byte) 0x6c, new byte[]{}));
        return this;
    }

    @Override
    public Timeout timeout(long timeout, TimeUnit unit) {
        return delegate.timeout(timeout, unit);
    }

    @Override
    public Timeout setDeadlineNanoTime(long deadlineNanoTime) {
        return delegate.setDeadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public void throwIfReached() throws IOException {
        delegate.throwIfReached();
    }
}
