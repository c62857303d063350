package exam.support;

import java.security.GeneralSecurityException;

/** Checks HMAC parameters: a known hash and a tag of at least 10 bytes and at most the hash's output. */
public final class HmacKeyValidator {
    /** The JCE name of a hash value of {@link HmacParams}, or null for an unknown one. */
    public static String macAlgorithm(int hash) {
        switch (hash) {
            case 1:
                return "HmacSHA1";
            case 2:
                return "HmacSHA384";
            case 3:
                return "HmacSHA256";
            case 4:
                return "HmacSHA512";
            case 5:
                return "HmacSHA224";
            default:
                return null;
        }
    }

    public static void validateParams(HmacParams params) throws GeneralSecurityException {
        // Checked before the hash, so tag size 5 with an unknown hash reports "tag size too
        // small".
        if (params.getTagSize() < 10) {
            throw new GeneralSecurityException("tag size too small");
        }
        // Indexed by hash: each entry is that hash's output in bytes, e.g. 3 (SHA-256) allows at
        // most 32.
        int[] maxTagSizes = {0, 20, 48, 32, 64, 28};
        int hash = params.getHash();
        // The name lookup rejects 0, negatives and values above 5 before they index the table.
        if (macAlgorithm(hash) == null) {
            throw new GeneralSecurityException("unknown hash type");
        }
        if (params.getTagSize() > maxTagSizes[hash]) {
            throw new GeneralSecurityException("tag size too big");
        }
    }
}
