package exam.support;

import java.security.GeneralSecurityException;

/** Authenticated encryption with associated data. */
public interface AeadPrimitive {
    /**
     * The shown implementations treat null associated data as empty and return IV, ciphertext and
     * tag together.
     */
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
