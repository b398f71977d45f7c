/*
 * Decides for Apache HttpClient whether a failed request is executed again. Retries are allowed up
 * to a fixed count, listed exception types are refused, and requests using one method name read
 * from the context are not retried. It sleeps 1.5 seconds before each approved retry. The
 * exception sets are static and filled once at class load.
 */
package velnoNor.optionInstance.core.http;

import app.config.StringDecryptor;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

import velnoNor.optionInstance.util.AppLogger;

@SuppressLint("NamingConventionWarning")
public class RetryHandler implements HttpRequestRetryHandler {
    private static final int RETRY_DELAY_MS = 1500;
    /**
     * Listing a type here changes nothing in practice, because any exception under the limit that
     * is not in nonRetryExceptions is already retried.
     */
    private static HashSet<Class<?>> requestRetryExceptions = new HashSet<Class<?>>();
    /**
     * Checked first, so these types win over requestRetryExceptions. Subclasses match too, via
     * isInstance.
     */
    private static HashSet<Class<?>> nonRetryExceptions = new HashSet<Class<?>>();
    private final int maxRetries;

    static {
        requestRetryExceptions.add(NoHttpResponseException.class);
        requestRetryExceptions.add(UnknownHostException.class);
        requestRetryExceptions.add(SocketException.class);

        nonRetryExceptions.add(InterruptedIOException.class);
        nonRetryExceptions.add(SSLException.class);
    }

    public RetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /**
     * Returns true if t is an instance of any class in set, subclasses included; an empty set
     * gives false.
     */
    protected boolean isInstanceOfAny(HashSet<Class<?>> set, Throwable t) {
        boolean ret = false;
        for (Class<?> e : set) {
            if (true == e.isInstance(t)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        boolean retry = false;
        Boolean b = (Boolean) context.getAttribute(StringDecryptor.decrypt((byte) 118, new byte[]{}, new byte[]{}));
        if (b != null) {
            boolean sent = b.booleanValue();
        }

        // Example: with maxRetries 3, the request is retried after the 1st, 2nd and 3rd failures,
        // giving four attempts in all.
        if (executionCount <= maxRetries) {
            retry = true;
            if (true == isInstanceOfAny(nonRetryExceptions, exception)) {
                retry = false;
            } else if (true == isInstanceOfAny(requestRetryExceptions, exception)) {
                retry = true;
            }
        }

        if (true == retry) {
            HttpUriRequest request = (HttpUriRequest) context.getAttribute(StringDecryptor.decrypt((byte) 118, new byte[]{}, new byte[]{}));
            // The request attribute must be present once retry is true, because its method is read
            // without a null check.
            retry = !request.getMethod().equals(StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) 118));
        }

        if (true == retry) {
            // Blocks the calling thread for RETRY_DELAY_MS before HttpClient re-executes the
            // request.
            SystemClock.sleep(RETRY_DELAY_MS);
        } else {
            // Only refusals are logged, with the exception message appended.
            AppLogger.warn(StringDecryptor.decode(new byte[]{}, (byte) 118, new byte[]{}), StringDecryptor.decryptString(new byte[]{}, new byte[]{}, (byte) 118) + exception.getMessage());
        }

        return retry;
    }
}
