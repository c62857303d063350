package exam.asdfgh.lkjhg;

/** Table sizes for open-addressing hash tables. */
public final class HashSizes {
    /** The smallest power of two not below {@code expected} (at least 1). */
    public static int tableSizeFor(int expected) {
        int n = 1;
        while (n < expected && n < (1 << 30)) {
            n <<= 1;
        }
        return n;
    }
}
