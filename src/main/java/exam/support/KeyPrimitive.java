package exam.support;

import java.security.InvalidKeyException;

/** Holds key bytes and makes the MAC primitive of its kind from key material. */
public abstract class KeyPrimitive {
    public final byte[] keyBytes;

    public KeyPrimitive(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }

    /**
     * Throws InvalidKeyException when keyValue and keySize can't make a primitive.
     */
    public abstract MacPrimitive newPrimitive(byte[] keyValue, int keySize) throws InvalidKeyException;
}
