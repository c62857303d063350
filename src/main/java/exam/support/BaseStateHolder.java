package exam.support;

/**
 * Base of the state holders; subclasses add the state they keep.
 */
public abstract class BaseStateHolder {
}
