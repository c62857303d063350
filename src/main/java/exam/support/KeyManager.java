/*
 * Contract for one key type: building primitives from serialized or parsed keys and generating new
 * keys from serialized formats.
 */
package exam.support;

import java.security.GeneralSecurityException;

public interface KeyManager {

  Object createPrimitive(Bytes serializedKey) throws GeneralSecurityException;

  String getKeyType();

  KeyData newKeyData(Bytes serializedKeyFormat) throws GeneralSecurityException;

  KeyProto newKey(Bytes serializedKeyFormat) throws GeneralSecurityException;

  Object getPrimitive(KeyProto key) throws GeneralSecurityException;
}
