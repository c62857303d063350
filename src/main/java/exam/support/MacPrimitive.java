package exam.support;

import java.security.GeneralSecurityException;

/** Computes a message authentication code. */
public interface MacPrimitive {
    /**
     * Failure is reported through the checked GeneralSecurityException, which callers must handle.
     */
    byte[] computeMac(byte[] data) throws GeneralSecurityException;
}
