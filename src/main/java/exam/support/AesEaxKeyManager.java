/*
 * Registers the AES-EAX key type with the key-manager framework. The constructor binds the key
 * class to a factory that builds AEAD primitives, and getKeyFactory supplies the generator for new
 * keys. parseKey turns serialized bytes into a key with an empty extension registry, and
 * validateKey checks a parsed key before it is used. createKey builds a key format paired with an
 * output prefix type for callers that request new keys.
 */
package exam.support;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager extends KeyTypeManager {
    public AesEaxKeyManager() {
        super(AesEaxKey.class, new AesEaxPrimitiveFactory(AeadPrimitive.class));
    }

    @Override
    public final KeyFactory getKeyFactory() {
        return new AesEaxKeyFactory(this, AesEaxKeyFormat.class);
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesEaxKey";
    }

    @Override
    public final KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final void validateKey(KeyProto keyProto) throws GeneralSecurityException {
        // The cast expects the framework to pass only keys of this manager's type; any other
        // KeyProto throws ClassCastException here.
        AesEaxKey key = (AesEaxKey) keyProto;
        KeyValidators.validateVersion(key.getVersion(), 0);
        KeyValidators.validateAesKeySize(key.getKeyValue().size());
        // The IV length must be exactly 12 or 16 bytes. For example, a key with an 8-byte IV is
        // rejected here even though its key size passed the check above.
        if (key.getParams().getIvSize() != 12 && key.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public final KeyProto parseKey(Bytes bytes) throws KeyParseException {
        return AesEaxKey.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }

    // The IV size of the created format is always 16 bytes.
    public static KeyFormat createKey(int keySize, int ivSize, int outputPrefixType) {
        AesEaxKeyFormatBuilder formatBuilder = AesEaxKeyFormat.newBuilder();
        formatBuilder.setKeySize(keySize);
        AesEaxParamsBuilder paramsBuilder = AesEaxParams.newBuilder();
        paramsBuilder.setIvSize(16);
        formatBuilder.setParams((AesEaxParams) paramsBuilder.build());
        AesEaxKeyFormat format = (AesEaxKeyFormat) formatBuilder.build();
        return new KeyFormat(format, outputPrefixType);
    }
}
