package exam.support;

/**
 * Pending results awaiting dispatch; an Entry is one of them.
 */
public final class PendingResults {
    /**
     * A static nested class, so an Entry holds no reference to a PendingResults.
     */
    public static final class Entry {
    }
}
