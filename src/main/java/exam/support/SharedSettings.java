package exam.support;

/** The settings all configs of one mapper share. */
public class SharedSettings {
    public final DescriptionFactory classIntrospector;
    public final AnnotationIntrospector annotationIntrospector;
    public final TypeBuilder typeFactory;

    /**
     * Keeps the three collaborators as given, with none of them checked for null.
     */
    public SharedSettings(DescriptionFactory classIntrospector, AnnotationIntrospector annotationIntrospector, TypeBuilder typeFactory) {
        this.classIntrospector = classIntrospector;
        this.annotationIntrospector = annotationIntrospector;
        this.typeFactory = typeFactory;
    }
}
