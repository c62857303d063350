package exam.support;

/**
 * An empty final class with no members.
 */
public final class EmptyHolder {
}
