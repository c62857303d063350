/*
 * Key type manager for AES-CTR plus HMAC AEAD keys. It parses serialized keys, checks their AES
 * and HMAC parameters, and reports the type URL, version and symmetric material type. It also
 * hands out a factory for new keys. createKey builds the nested key format that a template needs.
 */
package exam.support;

import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadKeyManager extends KeyTypeManager {
    public AesCtrHmacAeadKeyManager() {
        // The primitive factory given to the superclass builds AeadPrimitive instances from keys
        // of this type.
        super(AesCtrHmacAeadKey.class, new AeadPrimitiveFactory(AeadPrimitive.class));
    }

    @Override
    public final int getVersion() {
        return 2;
    }

    @Override
    public final KeyFactory getKeyFactory() {
        return new AesCtrHmacAeadKeyFactory(this, AesCtrHmacAeadKeyFormat.class);
    }

    @Override
    public final KeyProto parseKey(Bytes bytes) throws KeyParseException {
        // Parses with an empty extension registry, so only fields that AesCtrHmacAeadKey itself
        // declares are read; malformed bytes raise KeyParseException.
        return AesCtrHmacAeadKey.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public final KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final void validateKey(KeyProto message) throws GeneralSecurityException {
        // Each validator throws GeneralSecurityException on a bad value, so the key passes only if
        // all three checks succeed.
        AesCtrHmacAeadKey key = (AesCtrHmacAeadKey) message;
        KeyValidators.validateKeySize(key.getKeyValue(), 0);
        new HmacKeyValidator();
        HmacKeyValidator.validateParams(key.getHmacParams());
        new AesCtrKeyValidator();
        AesCtrKeyValidator.validateParams(key.getAesParams());
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    }

    /**
     * Builds an AES-CTR format with the given AES key size and a 16-byte IV, and an HMAC format
     * with a 32-byte key and the given tag size. It then pairs the combined format with
     * outputPrefixType.
     */
    public static KeyFormat createKey(int aesKeySizeInBytes, int hmacKeySizeInBytes, int ivSizeInBytes, int tagSizeInBytes, int hashTypeName, int outputPrefixType) {
        AesCtrKeyFormatBuilder newBuilder = AesCtrKeyFormat.newBuilder();
        AesCtrParamsBuilder newBuilder2 = AesCtrParams.newBuilder();
        newBuilder2.setIvSize(16);
        newBuilder.setParams((AesCtrParams) newBuilder2.build());
        newBuilder.setKeySize(aesKeySizeInBytes);
        AesCtrKeyFormat aesCtrKeyFormat = (AesCtrKeyFormat) newBuilder.build();
        HmacKeyFormatBuilder newBuilder3 = HmacKeyFormat.newBuilder();
        HmacParamsBuilder newBuilder4 = HmacParams.newBuilder();
        newBuilder4.setHash(5);
        newBuilder4.setTagSize(tagSizeInBytes);
        newBuilder3.setParams((HmacParams) newBuilder4.build());
        newBuilder3.setKeySize(32);
        HmacKeyFormat hmacKeyFormat = (HmacKeyFormat) newBuilder3.build();
        AesCtrHmacAeadKeyFormatBuilder builder = AesCtrHmacAeadKeyFormat.newBuilder();
        builder.setAesCtrKeyFormat(aesCtrKeyFormat);
        builder.setHmacKeyFormat(hmacKeyFormat);
        AesCtrHmacAeadKeyFormat keyFormat = (AesCtrHmacAeadKeyFormat) builder.build();
        return new KeyFormat(keyFormat, outputPrefixType);
    }
}
