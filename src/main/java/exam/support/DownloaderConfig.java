package exam.support;

/**
 * Settings handed to DownloadConfig.init: timeouts (0 = default), tag, connection factory and which client to use.
 */
public class DownloaderConfig {
    /**
     * Read and connect timeouts use 0 for the default.
     */
    public int readTimeout;
    public int connectTimeout;
    public String tag;
    public ConnectionFactory connectionFactory;
    /**
     * False means the DefaultHttpClient is used.
     */
    public boolean contextHttpClient;

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getTag() {
        return tag;
    }

    public ConnectionFactory getConnectionFactory() {
        return connectionFactory;
    }

    public boolean useContextHttpClient() {
        return contextHttpClient;
    }
}
