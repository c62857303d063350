package exam.support;

/** A set of annotations looked up by type. */
public interface AnnotationHolder {
    <A extends java.lang.annotation.Annotation> A getAnnotation(Class<A> type);

    /**
     * Number of annotations this holder keeps.
     */
    int size();
}
