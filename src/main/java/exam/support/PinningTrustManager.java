package exam.support;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain (or the stored issuer of its last certificate) holds a pinned certificate.
 */
public final class PinningTrustManager implements X509TrustManager {
    public final TrustedCertificates trustedCerts;
    public final SslConfig sslConfig;

    public PinningTrustManager(TrustedCertificates trustedCerts, SslConfig sslConfig) {
        this.trustedCerts = trustedCerts;
        this.sslConfig = sslConfig;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Always rejects; this manager only checks servers.
        throw new CertificateException("Client certificates not supported!");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or empty chain is rejected before any pin lookup.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("No server certificates!");
        }
        // One pinned certificate anywhere in the chain is enough.
        for (X509Certificate cert : chain) {
            if (trustedCerts.isPinned(cert)) {
                return;
            }
        }
        // Servers often leave out the issuer of the last certificate sent, so it is looked up in
        // the stored certificates and checked for a pin.
        X509Certificate issuer = trustedCerts.findIssuer(chain[chain.length - 1]);
        if (issuer != null && trustedCerts.isPinned(issuer)) {
            return;
        }
        throw new CertificateException("No valid pins found in chain!");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so no issuers are offered.
        return new X509Certificate[0];
    }
}
