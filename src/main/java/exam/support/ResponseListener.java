package exam.support;

import java.util.Map;

/**
 * Receives the outcome of a request for a url: status code, error if any, body and headers.
 */
public interface ResponseListener {
    /**
     * headers is a raw Map, so its key and value types are not fixed here.
     */
    void deliver(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
