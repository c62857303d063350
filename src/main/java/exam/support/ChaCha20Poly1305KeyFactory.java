/*
 * Generates new ChaCha20-Poly1305 keys, parses key formats from bytes and lists the named formats
 * it supports. Every format is the same default instance with no fields, so creating a key reads
 * nothing from it.
 */
package exam.support;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Creates and parses keys for the CHACHA20_POLY1305 key formats. */
public final class ChaCha20Poly1305KeyFactory extends KeyFactory {
  public final ChaCha20Poly1305KeyManager manager;

  public ChaCha20Poly1305KeyFactory(ChaCha20Poly1305KeyManager manager, Class formatClass) {
    super(formatClass);
    this.manager = manager;
  }

  @Override
  public final void validateKeyFormat(KeyProto keyProto) throws GeneralSecurityException {
    ChaCha20Poly1305KeyFormat format = (ChaCha20Poly1305KeyFormat) keyProto;
  }

  @Override
  public final KeyProto createKey(KeyProto key)
      throws GeneralSecurityException {
    // A proto that is not a ChaCha20Poly1305KeyFormat throws ClassCastException here.
    ChaCha20Poly1305KeyFormat format = (ChaCha20Poly1305KeyFormat) key;
    ChaCha20Poly1305KeyBuilder builder = ChaCha20Poly1305Key.newBuilder();
    builder.setVersion(0);
    // 32 random bytes of key material
    builder.setKeyValue(
        Bytes.copyFrom(RandomBytes.generateBytes(32)));
    return (ChaCha20Poly1305Key) builder.build();
  }

  @Override
  public final KeyProto parseKeyFormat(Bytes byteString)
      throws KeyParseException {
    return ChaCha20Poly1305KeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
  }

  @Override
  public final Map getKeyFormats()
      throws GeneralSecurityException {
    Map result = new HashMap<>();
    // Both names map to the same default format and differ only in the int passed to KeyFormat.
    result.put(
        "CHACHA20_POLY1305",
            new KeyFormat(
                ChaCha20Poly1305KeyFormat.getDefaultInstance(), 1));
    result.put(
        "CHACHA20_POLY1305_RAW",
            new KeyFormat(
                ChaCha20Poly1305KeyFormat.getDefaultInstance(), 3));
    // Callers get a read-only view; calling put on it throws UnsupportedOperationException.
    return Collections.unmodifiableMap(result);
  }
}
