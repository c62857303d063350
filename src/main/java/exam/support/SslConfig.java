package exam.support;

import java.io.InputStream;

/**
 * Where the trusted key store for pinned connections comes from, and its password.
 */
public interface SslConfig {
    /**
     * Read together with getKeyStorePassword to open the trusted key store.
     */
    InputStream getKeyStoreStream();

    String getKeyStorePassword();
}
