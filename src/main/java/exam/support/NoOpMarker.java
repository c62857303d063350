package exam.support;

/**
 * Declares an empty final class that has no members.
 */
public final class NoOpMarker {
}
