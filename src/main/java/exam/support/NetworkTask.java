/*
 * Performs one HTTP exchange with HttpURLConnection and hands the outcome to a
 * DeferredLinkCallback. run does the blocking I/O. It builds the request from the final fields,
 * sends the body if there is one, and reads the status, the headers and the whole response body.
 * It disconnects whenever a connection was opened. The outcome, or the IOException that stopped
 * it, is kept in final copies and posted through the task runner's runOnWorker, so
 * callback.onResponse runs off the network thread.
 */
package exam.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP request on the network thread; the answer goes to the callback on the worker thread.
 * A body makes it a POST, else a GET.
 */
public final class NetworkTask implements Runnable {
    public final NetworkHelper helper;
    public final String appId;
    public final URL url;
    public final byte[] body;
    public final Map<String, String> headers;
    public final DeferredLinkCallback callback;
    public final String contentType;

    public NetworkTask(NetworkHelper helper, String appId, URL url, byte[] body, Map<String, String> headers,
            DeferredLinkCallback callback, String contentType) {
        this.helper = helper;
        this.appId = appId;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
        this.contentType = contentType;
    }

    @Override
    public final void run() {
        // These are the values reported when a step fails: a failure before the response code
        // leaves the code at 0 and both the headers and the body null.
        int code = 0;
        Throwable error = null;
        byte[] response = null;
        Map responseHeaders = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status and its headers reach the callback as
            // they are.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Only a non-null body turns on output, which makes HttpURLConnection send a POST; an
            // empty array still does, with length 0.
            if (body != null) {
                connection.setDoOutput(true);
                if (contentType != null) {
                    connection.addRequestProperty("Content-Type", contentType);
                }
                // The length is known up front, so the body streams with a fixed Content-Length
                // instead of being buffered or chunked.
                connection.setFixedLengthStreamingMode(body.length);
                connection.connect();
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            code = connection.getResponseCode();
            responseHeaders = connection.getHeaderFields();
            // For an error status getInputStream throws, so the callback then gets the status code
            // and headers together with the exception and a null body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int read;
            while ((read = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, read);
            }
            in.close();
            response = buffer.toByteArray();
        } catch (IOException e) {
            error = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Effectively-final copies let the anonymous Runnable capture the outcome after the try
        // block.
        final int finalCode = code;
        final Throwable finalError = error;
        final byte[] finalResponse = response;
        final Map finalHeaders = responseHeaders;
        helper.measurementManager.getTaskRunner().runOnWorker(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(appId, finalCode, finalError, finalResponse, finalHeaders);
            }
        });
    }
}
