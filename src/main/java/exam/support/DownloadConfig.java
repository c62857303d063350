/*
 * Holds download settings on the shared INSTANCE. init copies the timeouts, tag and connection
 * factory from a DownloaderConfig and chooses the HTTP client. Each getter writes a default when
 * its field is still zero or null. Each default is written inside a block locked on the
 * DownloadConfig class, and the field is checked again there, so a second thread that was waiting
 * does not overwrite it.
 */
package exam.support;

import android.content.Context;

public class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();
    public int readTimeout;
    public int connectTimeout;
    public String tag;
    public ConnectionFactory connectionFactory;
    public HttpClient httpClient;

    public static DownloadConfig getInstance() {
        return INSTANCE;
    }

    public String getTag() {
        if (tag == null) {
            synchronized (DownloadConfig.class) {
                if (tag == null) {
                    tag = "PRDownloader";
                }
            }
        }
        return tag;
    }

    public int getConnectTimeout() {
        // Zero means unset. The first read stores 20 * 1000 = 20000 and returns it, and
        // getReadTimeout follows the same rule.
        if (connectTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (connectTimeout == 0) {
                    connectTimeout = 20 * 1000;
                }
            }
        }
        return connectTimeout;
    }

    /**
     * A zero timeout or null tag copied here is replaced by the getter's default on first read.
     * The context-backed client is used only when useContextHttpClient() is true, and the same
     * flag is what triggers ThreadUtil.setThreadPriority.
     */
    public void init(Context context, DownloaderConfig config) {
        this.readTimeout = config.getReadTimeout();
        this.connectTimeout = config.getConnectTimeout();
        this.tag = config.getTag();
        this.connectionFactory = config.getConnectionFactory();
        this.httpClient = config.useContextHttpClient() ? new ContextHttpClient(context) : new DefaultHttpClient();

        if (config.useContextHttpClient()) {
            ThreadUtil.setThreadPriority(30);
        }
    }

    public ConnectionFactory getConnectionFactory() {
        if (connectionFactory == null) {
            synchronized (DownloadConfig.class) {
                if (connectionFactory == null) {
                    connectionFactory = new DefaultConnectionFactory();
                }
            }
        }
        // Callers receive connectionFactory.clone() rather than the factory held in the field.
        return connectionFactory.clone();
    }

    public HttpClient getHttpClient() {
        if (httpClient == null) {
            synchronized (DownloadConfig.class) {
                if (httpClient == null) {
                    httpClient = new DefaultHttpClient();
                }
            }
        }
        return httpClient;
    }

    public int getReadTimeout() {
        if (readTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (readTimeout == 0) {
                    readTimeout = 20 * 1000;
                }
            }
        }
        return readTimeout;
    }
}
