/*
 * Opens each download URL through the URL's own connection and casts it to HTTP; the factory holds
 * no state, so a clone is just a new one.
 */
package exam.support;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens plain URL connections for downloads.
 */
public class DefaultConnectionFactory implements ConnectionFactory {
    @Override
    public HttpURLConnection openConnection(URL fetchUrl) throws IOException, ClassCastException {
        // A URL whose connection is not HTTP fails here with ClassCastException.
        return (HttpURLConnection) fetchUrl.openConnection();
    }

    @Override
    public DefaultConnectionFactory clone() {
        return new DefaultConnectionFactory();
    }
}
