/*
 * Wraps one of two encryption primitives, chosen by constructor, and forwards encrypt to it with
 * the plaintext and associated data unchanged.
 */
package exam.support;

import java.security.GeneralSecurityException;

public final class EncryptionDelegate {
  public final DeterministicPrimitive deterministicPrimitive;

  public final AeadPrimitive aeadPrimitive;

  public EncryptionDelegate(DeterministicPrimitive deterministicPrimitive) {
    this.aeadPrimitive = null;
    this.deterministicPrimitive = deterministicPrimitive;
  }

  public EncryptionDelegate(AeadPrimitive aeadPrimitive) {
    this.aeadPrimitive = aeadPrimitive;
    this.deterministicPrimitive = null;
  }

  public final byte[] encrypt(byte[] plaintext, byte[] associatedData)
    throws GeneralSecurityException {
    // Each constructor sets the other field to null, so a non-null AEAD primitive means the
    // deterministic one is not used.
    if (null != aeadPrimitive) {
      return aeadPrimitive.encrypt(plaintext, associatedData);
    }

    return deterministicPrimitive.encrypt(plaintext, associatedData);
  }
}
