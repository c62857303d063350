package exam.support;

/**
 * Thrown when a value cannot be stored.
 */
public class StorageException extends Exception {
    /**
     * The exception is checked, so callers must handle a failed store.
     */
    public StorageException(String message) {
        super(message);
    }
}
