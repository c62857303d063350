package exam.support;

/** The mapper settings in force while a type is handled. */
public abstract class ValueContext<T> {
}
