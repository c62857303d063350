package exam.support;

/**
 * HashAlgorithm defines a set of supported hash algorithm for hashing.
 */
public final class HashAlgorithm {
    // Defines names for available hash algorithms.
    public static final HashAlgorithm SHA1 = new HashAlgorithm("SHA1");
    public static final HashAlgorithm SHA224 = new HashAlgorithm("SHA224");
    public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");
    public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");
    public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");

    public final String name;

    /**
     * The public constructor allows other names, and without an equals override two instances with
     * the same name are still different objects.
     */
    public HashAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
