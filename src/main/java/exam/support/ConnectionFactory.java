package exam.support;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Provides HTTP connections objects. */
public interface ConnectionFactory {

    /**
     * Opens an HTTP connection to a remote server.
     *
     * @param fetchUrl a {@link URL} to connect to.
     */
    HttpURLConnection openConnection(URL fetchUrl) throws IOException, ClassCastException;

    ConnectionFactory clone();
}
