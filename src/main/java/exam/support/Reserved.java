package exam.support;

/**
 * Declares no members and cannot be subclassed.
 */
public final class Reserved {
}
