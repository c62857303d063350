package exam.support;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Creates and parses keys for the CHACHA20_POLY1305 key formats. */
public final class ChaChaKeyManager extends KeyFactory {
  public final ChaCha20Poly1305KeyManager delegate;

  public ChaChaKeyManager(ChaCha20Poly1305KeyManager delegate, Class primitiveClass) {
    super(primitiveClass);
    this.delegate = delegate;
  }

  @Override
  public final void validateKeyFormat(KeyProto keyProto) throws GeneralSecurityException {
    ChaChaKey nonceSizeBytes = (ChaChaKey) keyProto;
  }

  @Override
  public final KeyProto createKey(KeyProto key)
      throws GeneralSecurityException {
    ChaChaKey template = (ChaChaKey) key;
    ChaChaKeyDataBuilder format = ChaChaKeyData.newBuilder();
    format.setVersion(0);
    // 32 random bytes of key material
    format.setKeyValue(
        Bytes.copyFrom(RandomBytes.generateBytes(32)));
    return (ChaChaKeyData) format.build();
  }

  @Override
  public final KeyProto parseKeyFormat(Bytes byteString)
      throws KeyParseException {
    return ChaChaKey.parseFrom(byteString, ExtensionRegistry3.getEmptyRegistry());
  }

  @Override
  public final Map getKeyFormats()
      throws GeneralSecurityException {
    Map result = new HashMap<>();
    result.put(
        "CHACHA20_POLY1305",
            new KeyFormat(
                ChaChaKey.getDefaultInstance(), 1));
    result.put(
        "CHACHA20_POLY1305_RAW",
            new KeyFormat(
                ChaChaKey.getDefaultInstance(), 3));
    return Collections.unmodifiableMap(result);
  }
}
