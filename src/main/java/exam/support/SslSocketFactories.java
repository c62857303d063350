/*
 * Builds a TLS socket factory whose only trust manager is a PinningTrustManager over certificates
 * loaded from the config's key store stream and password. Passing null for the key managers and
 * the random source leaves them to the provider's defaults.
 */
package exam.support;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class SslSocketFactories {

  public static final SSLSocketFactory createSocketFactory(SslConfig sslConfig)
      throws KeyManagementException, NoSuchAlgorithmException {
    SSLContext sslContext = SSLContext.getInstance("TLS");
    final TrustedCertificates trustedCerts =
        new TrustedCertificates(
            sslConfig.getKeyStoreStream(), sslConfig.getKeyStorePassword());
    sslContext.init(
        null,
        new TrustManager[]{new PinningTrustManager(trustedCerts, sslConfig)},
        null);
    return sslContext.getSocketFactory();
  }
}
