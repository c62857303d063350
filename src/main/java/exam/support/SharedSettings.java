/*
 * Bundles a class introspector, an annotation introspector and a TypeBuilder, all fixed at
 * construction in final fields, so every holder of one instance sees the same three objects.
 */
package exam.support;

/** The settings all configs of one mapper share. */
public class SharedSettings {
    public final ClassIntrospector classIntrospector;
    public final AnnotationIntrospector annotationIntrospector;
    public final TypeBuilder typeFactory;

    public SharedSettings(ClassIntrospector classIntrospector, AnnotationIntrospector annotationIntrospector, TypeBuilder typeFactory) {
        this.classIntrospector = classIntrospector;
        this.annotationIntrospector = annotationIntrospector;
        this.typeFactory = typeFactory;
    }
}
