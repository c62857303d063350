/*
 * Loads a BKS key store from a stream and indexes its certificates by subject name, once, in the
 * constructor. findIssuer returns a stored certificate only if its subject matches the
 * certificate's issuer and its key verifies the certificate's signature. isPinned checks for a
 * stored certificate with the same subject and public key. All checked failures while loading or
 * enumerating become an AssertionError.
 */
package exam.support;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;

public class TrustedCertificates {

  public final KeyStore keyStore;
  public final HashMap<Principal, X509Certificate> certificatesBySubject;

  public TrustedCertificates(InputStream inputStream, String ksPassword){
    final KeyStore tmpKeyStore;
    tmpKeyStore = loadKeyStore(inputStream, ksPassword);
    certificatesBySubject = indexBySubject(tmpKeyStore);
    keyStore = tmpKeyStore;
  }

  public X509Certificate findIssuer(X509Certificate certificate) {
    X509Certificate issuer = certificatesBySubject.get(certificate.getIssuerX500Principal());
    if (issuer == null) return null;
    // A self-issued certificate gets null, so a root is never reported as its own issuer.
    if (issuer.getSubjectX500Principal().equals(certificate.getSubjectX500Principal())) return null;
    try {
      // Any verification failure gives null instead of an exception.
      certificate.verify(issuer.getPublicKey());
      return issuer;
    } catch (GeneralSecurityException verifyFailed) {
      return null;
    }
  }

  public final HashMap<Principal, X509Certificate> indexBySubject(KeyStore keyStore) {
    try {
      HashMap<Principal, X509Certificate> result = new HashMap<>();
      for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements(); ) {
        X509Certificate certificate = (X509Certificate) keyStore.getCertificate(aliases.nextElement());
        if (certificate != null) {
          // Aliases with no certificate are skipped; if two certificates share a subject, the
          // later alias replaces the earlier one.
          result.put(certificate.getSubjectX500Principal(), certificate);
        }
      }
      return result;
    } catch (KeyStoreException e) {
      throw new AssertionError(e);
    }
  }

  public final KeyStore loadKeyStore(InputStream inputStream, String ksPassword) {
    try {
      KeyStore keyStore = KeyStore.getInstance("BKS");
      BufferedInputStream bufIn = new BufferedInputStream(inputStream);
      try {
        // The password must be non-null, or toCharArray throws a NullPointerException that none of
        // the catches below handle.
        keyStore.load(bufIn, ksPassword.toCharArray());
      } finally {
        // Closing the buffer also closes the caller's stream, even when load fails.
        bufIn.close();
      }
      return keyStore;
    }catch (KeyStoreException e){
      // Checked key store failures are rethrown unchecked, so the constructor needs no throws
      // clause.
      throw new AssertionError(e);
    }catch (NoSuchAlgorithmException e){
      throw new AssertionError(e);
    }catch (CertificateException e){
      throw new AssertionError(e);
    }catch (IOException e){
      throw new AssertionError(e);
    }
  }

  public boolean isPinned(X509Certificate cert) {
    X509Certificate pinned = certificatesBySubject.get(cert.getSubjectX500Principal());
    // Both the subject and the public key must match, so a certificate with the same name but a
    // different key is not pinned.
    return pinned != null && pinned.getPublicKey().equals(cert.getPublicKey());
  }
}
