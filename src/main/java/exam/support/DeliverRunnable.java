/*
 * Holds one response's URL, status, error, body and headers so a ResponseListener can receive them
 * later, on whichever thread runs this object.
 */
package exam.support;

import java.util.Map;

/** A Runnable used to deliver successful or error responses. */
public final class DeliverRunnable implements Runnable {

    public final ResponseListener listener;
    public final int statusCode;
    public final Throwable error;
    public final byte[] body;
    public final String url;

    public final Map headers;

    public DeliverRunnable(String url, ResponseListener listener, int statusCode, Throwable error, byte[] body, Map headers, ResponseSource source) {
        Checks.checkNotNull(listener);
        this.listener = listener;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // Passes the stored values through in one call; the body array is stored by reference, so
        // it is shared with whoever built this runnable.
        listener.deliver(url, statusCode, error, body, headers);
    }
}
