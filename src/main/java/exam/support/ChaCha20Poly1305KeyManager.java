/*
 * Registers the ChaCha20-Poly1305 key type. The constructor links the key class to a factory that
 * produces AEAD primitives, and parseKey decodes serialized keys. validateKey accepts only
 * version-0 keys whose raw key value is exactly 32 bytes.
 */
package exam.support;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager extends KeyTypeManager {
    public ChaCha20Poly1305KeyManager() {
        super(ChaCha20Poly1305Key.class, new ChaChaPrimitiveFactory(AeadPrimitive.class));
    }

    @Override
    public final void validateKey(KeyProto keyProto) throws GeneralSecurityException {
        ChaCha20Poly1305Key key = (ChaCha20Poly1305Key) keyProto;
        KeyValidators.validateVersion(key.getVersion(), 0);
        // ChaCha20 takes a 256-bit key, so any length other than 32 bytes, shorter or longer, is
        // rejected.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final KeyFactory getKeyFactory() {
        return new ChaCha20Poly1305KeyFactory(this, ChaCha20Poly1305KeyFormat.class);
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }

    @Override
    public final KeyMaterialType getKeyMaterialType() {
        return KeyMaterialType.SYMMETRIC;
    }

    @Override
    public final KeyProto parseKey(Bytes bytes) throws KeyParseException {
        return ChaCha20Poly1305Key.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }
}
