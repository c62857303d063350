package exam.support;

import java.security.GeneralSecurityException;

/** Checks AES-CTR parameters: the IV takes 12 to 16 bytes. */
public final class AesCtrKeyValidator {
    public static void validateParams(AesCtrParams params) throws GeneralSecurityException {
        // Bounds are inclusive: 12 and 16 pass, 11 and 17 fail.
        if (params.getIvSize() < 12 || params.getIvSize() > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
    }
}
