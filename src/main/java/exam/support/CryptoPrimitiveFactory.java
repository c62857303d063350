/*
 * Builds a Primitive from a keyset handle and a key template, or throws GeneralSecurityException.
 */
package exam.support;

import java.security.GeneralSecurityException;

public interface CryptoPrimitiveFactory {
  public abstract Primitive createPrimitive(KeysetHandle keysetHandle, KeyTemplate keyTemplate) throws GeneralSecurityException;
}
