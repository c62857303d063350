/*
 * Turns an AES-CTR-HMAC key into an encrypting function. create reads the AES key, the HMAC
 * algorithm and key, the IV size and the tag size once, and the returned lambda reuses them. On
 * each call the lambda draws a fresh random IV, encrypts in counter mode, MACs the associated
 * data, IV, ciphertext and bit length, then packs the IV, ciphertext and cut tag into one array.
 */
package exam.support;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes AES-CTR-HMAC encryption (encrypt, then authenticate) from a key. The output is the IV, the
 * ciphertext and the tag; the tag is the HMAC of the associated data, IV, ciphertext and the
 * associated data's length in bits.
 */
public final class AeadPrimitiveFactory extends PrimitiveFactory {
    public AeadPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object create(KeyProto keyProto) throws GeneralSecurityException {
        final AesCtrHmacAeadKey key = (AesCtrHmacAeadKey) keyProto;
        final SecretKeySpec aesKey = new SecretKeySpec(key.getKeyValue().toByteArray(), "AES");
        final String macAlgorithm = HmacKeyValidator.macAlgorithm(key.getHmacParams().getHash());
        final SecretKeySpec macKey = new SecretKeySpec(key.getHmacKeyValue().toByteArray(), macAlgorithm);
        final int ivSize = key.getAesParams().getIvSize();
        final int tagSize = key.getHmacParams().getTagSize();
        return (AeadPrimitive) (plaintext, associatedData) -> {
            byte[] ad = associatedData == null ? new byte[0] : associatedData;
            byte[] iv = RandomBytes.generateBytes(ivSize);
            // The IV fills the first ivSize bytes of the 16-byte initial counter and the rest
            // stays zero, so a 12-byte IV leaves 4 bytes to count blocks in.
            byte[] counter = new byte[16];
            System.arraycopy(iv, 0, counter, 0, ivSize);
            Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
            ctr.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(counter));
            byte[] ciphertext = ctr.doFinal(plaintext);
            Mac mac = Mac.getInstance(macAlgorithm);
            mac.init(macKey);
            mac.update(ad);
            mac.update(iv);
            mac.update(ciphertext);
            // The associated data's length is fed as an 8-byte big-endian count of bits, e.g. 5
            // bytes give 40; a null associatedData counts as empty.
            mac.update(ByteBuffer.allocate(8).putLong(8L * ad.length).array());
            byte[] tag = mac.doFinal();
            byte[] out = new byte[ivSize + ciphertext.length + tagSize];
            System.arraycopy(iv, 0, out, 0, ivSize);
            System.arraycopy(ciphertext, 0, out, ivSize, ciphertext.length);
            // Only the first tagSize bytes of the HMAC are kept, so tagSize must not exceed the
            // hash output length.
            System.arraycopy(tag, 0, out, ivSize + ciphertext.length, tagSize);
            return out;
        };
    }
}
