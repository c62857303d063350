/*
 * Immutable value grouping a parameter's owner, type, annotations and index; the constructor
 * stores the references as given, with no checks.
 */
package exam.support;

/** One parameter of a constructor or method, with its type and annotations. */
public final class Parameter {
    public final AnnotatedParameters owner;
    public final JavaType type;
    public final AnnotationSet annotations;
    public final int index;

    public Parameter(AnnotatedParameters owner, JavaType type, AnnotationSet annotations, int index) {
        this.owner = owner;
        this.type = type;
        this.annotations = annotations;
        this.index = index;
    }
}
