package exam.support;

/**
 * Base of {@link EmptyBase}.
 */
public abstract class AbstractBase extends AnnotationIntrospector {
}
