/*
 * Returns fresh arrays of cryptographically strong random bytes, using the SecureRandom held for
 * the calling thread.
 */
package exam.support;

import java.security.SecureRandom;

/** Utility for generating random bytes. */
public final class RandomBytes {

    public static final ThreadLocal secureRandom = new SecureRandomFactory();

    public static byte[] generateBytes(int numBytes) {
        // A negative count throws NegativeArraySizeException here.
        byte[] bytes = new byte[numBytes];
        ((SecureRandom) secureRandom.get()).nextBytes(bytes);
        return bytes;
    }
}
