package exam.support;

/**
 * Declares no members; the type parameter must extend Result.
 */
public abstract class GenericHolder<R extends Result> {
}
