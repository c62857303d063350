package exam.support;

import java.lang.annotation.Annotation;

/** Something that carries annotations: a class, member or parameter. */
public abstract class AnnotatedItem {
    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationType);

    public abstract boolean hasAnnotation(Class<?> annotationType);

    /**
     * True when the item carries at least one of the given annotation types.
     */
    public abstract boolean hasAnyAnnotation(Class<? extends Annotation>[] annotationTypes);

    /** Name of the class, member or parameter. */
    public abstract String getName();
}
