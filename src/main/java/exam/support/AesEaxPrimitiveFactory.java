/*
 * Turns an AES-EAX key into an encrypting function built on AesCmacImpl. On each call it draws a
 * random IV and takes the IV's OMAC as the CTR counter. It then encrypts and XORs the OMACs of the
 * IV, the associated data and the ciphertext into the 16-byte tag.
 */
package exam.support;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Makes AES-EAX encryption from a key; the output is the IV, then the ciphertext and the 16-byte tag. */
public final class AesEaxPrimitiveFactory extends PrimitiveFactory {
    public AesEaxPrimitiveFactory(Class primitiveClass) {
        super(primitiveClass);
    }

    /**
     * Tweaked OMAC: the data is prefixed with a 16-byte block that is zero except its last byte.
     * Tweaks 0, 1 and 2 thus give separate MACs for the IV, the associated data and the
     * ciphertext.
     */
    private static byte[] omac(AesCmacImpl cmac, int tweak, byte[] data) throws GeneralSecurityException {
        byte[] input = new byte[16 + data.length];
        input[15] = (byte) tweak;
        System.arraycopy(data, 0, input, 16, data.length);
        return cmac.computeMac(input);
    }

    @Override
    public Object create(KeyProto keyProto) throws GeneralSecurityException {
        final AesEaxKey key = (AesEaxKey) keyProto;
        final byte[] keyValue = key.getKeyValue().toByteArray();
        // AesCmacImpl rejects keys other than 16 or 32 bytes here, at create time; its 16-byte MAC
        // also serves as the initial counter.
        final AesCmacImpl cmac = new AesCmacImpl(keyValue, 16);
        return (AeadPrimitive) (plaintext, associatedData) -> {
            byte[] iv = RandomBytes.generateBytes(key.getParams().getIvSize());
            byte[] n = omac(cmac, 0, iv);
            byte[] h = omac(cmac, 1, associatedData == null ? new byte[0] : associatedData);
            Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
            ctr.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyValue, "AES"), new IvParameterSpec(n));
            byte[] ciphertext = ctr.doFinal(plaintext);
            byte[] c = omac(cmac, 2, ciphertext);
            byte[] out = new byte[iv.length + ciphertext.length + 16];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(ciphertext, 0, out, iv.length, ciphertext.length);
            for (int i = 0; i < 16; i++) {
                out[iv.length + ciphertext.length + i] = (byte) (n[i] ^ h[i] ^ c[i]);
            }
            return out;
        };
    }
}
