package exam.support;

/** Builds the writers and readers of type ids for a type. */
public abstract class TypeHandlerBuilder<T> {
}
