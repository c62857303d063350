/*
 * Ties KeyPrimitive to AES-CMAC: the constructor passes the key bytes up, and newPrimitive builds
 * an AesCmacImpl.
 */
package exam.support;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class AesCmacEngine extends KeyPrimitive {
  public AesCmacEngine(byte[] keyBytes) throws GeneralSecurityException {
    super(keyBytes);
  }

  
  @Override
  public final MacPrimitive newPrimitive(byte[] keyValue, int keySize)
      throws InvalidKeyException {
    // An invalid key value or size surfaces as InvalidKeyException.
    return new AesCmacImpl(keyValue, keySize);
  }
}
