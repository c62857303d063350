/*
 * Decides server trust by pins alone. It walks the presented chain from the first certificate,
 * accepts at the first pinned one, and checks each signature link it passes on the way. If nothing
 * in the chain is pinned, the issuer found for the last certificate gets one final pin check;
 * otherwise the check fails with a CertificateException.
 */
package exam.support;

import java.security.GeneralSecurityException;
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
        throw new CertificateException("Client certificates not supported!");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or empty chain would leave nothing to check or look up, so it is refused before
        // the loop.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("No server certificates!");
        }
        for (int i = 0; i < chain.length; i++) {
            // A pinned certificate at index 0 returns before any signature is checked.
            if (trustedCerts.isPinned(chain[i])) {
                return;
            }
            // Each certificate must be signed by the next one, so the chain is expected leaf
            // first. Example: for [leaf, inter, root] with only root pinned, leaf is verified
            // against inter and inter against root before root is accepted.
            if (i + 1 < chain.length) {
                verifySignature(chain[i], chain[i + 1]);
            }
        }
        // Reached only when no certificate in the chain is pinned; a null issuer leads straight to
        // the final exception.
        X509Certificate issuer = trustedCerts.findIssuer(chain[chain.length - 1]);
        if (issuer != null && trustedCerts.isPinned(issuer)) {
            return;
        }
        throw new CertificateException("No valid pins found in chain!");
    }

    private static void verifySignature(X509Certificate cert, X509Certificate signer) throws CertificateException {
        try {
            cert.verify(signer.getPublicKey());
        } catch (GeneralSecurityException e) {
            throw new CertificateException("Invalid signature in chain!", e);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array, so no issuers are advertised as accepted.
        return new X509Certificate[0];
    }
}
