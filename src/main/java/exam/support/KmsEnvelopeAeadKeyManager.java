/*
 * Key manager for KmsEnvelopeAeadKey keys: it reports the key type URL and REMOTE key material,
 * parses serialized keys with an empty extension registry, validates each key's value and supplies
 * a KmsEnvelopeKeyFactory for new keys.
 */
package exam.support;

import java.security.GeneralSecurityException;

/** Key manager for {@code KmsEnvelopeAeadKey} keys. */
public final class KmsEnvelopeAeadKeyManager
    extends KeyTypeManager {
    
  @Override
  public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
    // The cast comes first, so a ProtoMessage of another class fails with ClassCastException
    // rather than GeneralSecurityException.
    Validators.validateAesKeySize(((KmsEnvelopeAeadKey) key).getKeyValue(), 0);
  }

  public KmsEnvelopeAeadKeyManager() {
    super(KmsEnvelopeAeadKey.class, new KeyFormatFactory(KmsEnvelopeAeadKeyFormat.class));
  }

  /** @return the key type which this manager is able to handle. */
  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  }

  @Override
  public final KeyMaterialType keyMaterialType() {
    return KeyMaterialType.REMOTE;
  }
    

  @Override
  public final ProtoMessage parseKey(Bytes byteString)
      throws KeyParseException {
    return KmsEnvelopeAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public final KeyFactory keyFactory() {
    return new KmsEnvelopeKeyFactory(
        this, KmsEnvelopeAeadKeyFormatValue.class);
  }
}
