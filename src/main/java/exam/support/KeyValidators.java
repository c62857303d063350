/*
 * Key checks shared by the key managers. Each method returns quietly when the value is valid and
 * otherwise throws with a message naming the bad value.
 */
package exam.support;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Checks shared by the key managers. */
public final class KeyValidators {
    private KeyValidators() {
    }

    public static void validateVersion(int candidate, int maxExpected) throws GeneralSecurityException {
        if (candidate < 0 || candidate > maxExpected) {
            // For example, candidate 1 with maxExpected 0 throws and reports the supported range
            // as [0..0]; a negative candidate always throws.
            throw new GeneralSecurityException(String.format(
                    "key has version %d; only keys with version in range [0..%d] are supported", candidate, maxExpected));
        }
    }

    public static void validateAesKeySize(int sizeInBytes) throws InvalidAlgorithmParameterException {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            // The message gives the size in bits: 24 bytes is reported as an invalid key size of
            // 192.
            throw new InvalidAlgorithmParameterException(String.format(
                    "invalid key size %d; only 128-bit and 256-bit AES keys are supported", sizeInBytes * 8));
        }
    }

    /** Checks that the key bytes from the offset on make an AES key of 128 or 256 bits. */
    public static void validateKeySize(Bytes keyValue, int offset) throws InvalidAlgorithmParameterException {
        // The size is counted from the offset to the end: 36 bytes with offset 4 leaves 32, which
        // passes.
        validateAesKeySize(keyValue.size() - offset);
    }
}
