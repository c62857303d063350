/*
 * Validates AES-EAX key formats and creates keys from them. Each key gets random bytes in the
 * requested size and the version the manager reports. parseKeyFormat turns bytes into the format
 * message that the other two methods cast their argument to.
 */
package exam.support;

import java.security.GeneralSecurityException;

/** Checks AES-EAX key formats and makes new keys of them. */
public final class AesEaxKeyFactory extends KeyFactory {
    public final AesEaxKeyManager manager;

    public AesEaxKeyFactory(AesEaxKeyManager manager, Class formatClass) {
        super(formatClass);
        this.manager = manager;
    }

    @Override
    public void validateKeyFormat(KeyProto keyProto) throws GeneralSecurityException {
        AesEaxKeyFormat format = (AesEaxKeyFormat) keyProto;
        KeyValidators.validateAesKeySize(format.getKeySize());
        // Only IV sizes of exactly 12 or 16 bytes pass, so 8 or 32, for example, throw.
        if (format.getParams().getIvSize() != 12 && format.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public KeyProto createKey(KeyProto keyProto) throws GeneralSecurityException {
        AesEaxKeyFormat format = (AesEaxKeyFormat) keyProto;
        AesEaxKeyBuilder builder = AesEaxKey.newBuilder();
        // The version is read from the manager each time a key is created.
        builder.setVersion(manager.getVersion());
        builder.setKeyValue(Bytes.copyFrom(RandomBytes.generateBytes(format.getKeySize())));
        builder.setParams(format.getParams());
        return (AesEaxKey) builder.build();
    }

    @Override
    public KeyProto parseKeyFormat(Bytes bytes) throws KeyParseException {
        return AesEaxKeyFormat.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }
}
