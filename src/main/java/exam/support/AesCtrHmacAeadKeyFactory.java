/*
 * Key factory for the combined AES-CTR and HMAC key. parseKeyFormat reads bytes into a format
 * message. validateKeyFormat checks the key size and parameters of both parts. createKey turns a
 * format into a key with fresh random bytes for each part. The methods that take a KeyProto cast
 * it to the format class.
 */
package exam.support;

import java.security.GeneralSecurityException;

/** Checks AES-CTR-HMAC AEAD key formats and makes new keys of them. */
public final class AesCtrHmacAeadKeyFactory extends KeyFactory {
    public final AesCtrHmacAeadKeyManager manager;

    public AesCtrHmacAeadKeyFactory(AesCtrHmacAeadKeyManager manager, Class formatClass) {
        super(formatClass);
        this.manager = manager;
    }

    @Override
    public void validateKeyFormat(KeyProto keyProto) throws GeneralSecurityException {
        // Passing any other message type fails here with a ClassCastException.
        AesCtrHmacAeadKeyFormat format = (AesCtrHmacAeadKeyFormat) keyProto;
        KeyValidators.validateAesKeySize(format.getAesCtrKeyFormat().getKeySize());
        AesCtrKeyValidator.validateParams(format.getAesCtrKeyFormat().getParams());
        // HMAC key sizes below 16 bytes are rejected, so 15 fails and 16 passes.
        if (format.getHmacKeyFormat().getKeySize() < 16) {
            throw new GeneralSecurityException("key too short");
        }
        HmacKeyValidator.validateParams(format.getHmacKeyFormat().getParams());
    }

    @Override
    public KeyProto createKey(KeyProto keyProto) throws GeneralSecurityException {
        AesCtrHmacAeadKeyFormat format = (AesCtrHmacAeadKeyFormat) keyProto;
        AesCtrHmacAeadKeyBuilder builder = AesCtrHmacAeadKey.newBuilder();
        // The version is fixed at 0 here instead of being read from the manager.
        builder.setVersion(0);
        // Each part gets its own random bytes, in the size its format requests.
        builder.setKeyValue(Bytes.copyFrom(RandomBytes.generateBytes(format.getAesCtrKeyFormat().getKeySize())));
        builder.setAesParams(format.getAesCtrKeyFormat().getParams());
        builder.setHmacKeyValue(Bytes.copyFrom(RandomBytes.generateBytes(format.getHmacKeyFormat().getKeySize())));
        builder.setHmacParams(format.getHmacKeyFormat().getParams());
        return (AesCtrHmacAeadKey) builder.build();
    }

    @Override
    public KeyProto parseKeyFormat(Bytes bytes) throws KeyParseException {
        return AesCtrHmacAeadKeyFormat.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }
}
