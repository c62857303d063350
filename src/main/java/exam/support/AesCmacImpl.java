/*
 * Computes AES-CMAC over a byte array. computeMac derives subkey K1 by doubling the encrypted zero
 * block with dbl, and derives K2 by doubling again. It pads or masks the last block, chains every
 * block through AES as in CBC, and cuts the final block to macSize, which must be at most 16.
 */
package exam.support;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES-CMAC (RFC 4493); the MAC is cut to the given size in bytes. */
public final class AesCmacImpl implements MacPrimitive {
    public final SecretKeySpec key;
    public final int macSize;

    public AesCmacImpl(byte[] keyValue, int macSize) throws InvalidKeyException {
        if (keyValue.length != 16 && keyValue.length != 32) {
            throw new InvalidKeyException("invalid key size " + keyValue.length);
        }
        this.key = new SecretKeySpec(keyValue, "AES");
        this.macSize = macSize;
    }

    /**
     * Doubles a block in GF(2^128): all 128 bits shift left by one, each byte taking the next
     * byte's top bit, and 0x87 is XORed into the last byte when the bit shifted out of byte 0 was
     * set.
     */
    private static byte[] dbl(byte[] block) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) ((block[i] << 1) | (i < 15 ? (block[i + 1] & 0xff) >>> 7 : 0));
        }
        if ((block[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, key);
        byte[] k1 = dbl(aes.doFinal(new byte[16]));
        // Worked cases: 20 bytes give 2 blocks, the last holding 4 data bytes then 0x80 and masked
        // with K2; 32 bytes give 2 full blocks, the last masked with K1; empty data gives one
        // block that is 0x80 then zeros, masked with K2.
        int blocks = Math.max(1, (data.length + 15) / 16);
        boolean complete = data.length > 0 && data.length % 16 == 0;
        byte[] last = new byte[16];
        int lastStart = (blocks - 1) * 16;
        System.arraycopy(data, lastStart, last, 0, data.length - lastStart);
        byte[] subkey = k1;
        if (!complete) {
            last[data.length - lastStart] = (byte) 0x80;
            subkey = dbl(k1);
        }
        byte[] x = new byte[16];
        for (int b = 0; b < blocks; b++) {
            for (int i = 0; i < 16; i++) {
                x[i] ^= b < blocks - 1 ? data[b * 16 + i] : (byte) (last[i] ^ subkey[i]);
            }
            x = aes.doFinal(x);
        }
        byte[] mac = new byte[macSize];
        System.arraycopy(x, 0, mac, 0, macSize);
        return mac;
    }
}
