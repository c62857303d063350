package exam.support;

import java.security.GeneralSecurityException;

/** Authenticated encryption that gives the same ciphertext for the same input. */
public interface DeterministicPrimitive {
    /**
     * The same plaintext and associated data give the same bytes, so equal ciphertexts reveal
     * equal inputs.
     */
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
