package exam.support;

/**
 * Declares an empty final class; it carries no fields or methods.
 */
public final class NoOpSentinel {
}
