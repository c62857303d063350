/*
 * Abstract base for a reflected member that carries a type context and an optional annotation set.
 * Subclasses supply the declaring class, the underlying Member and how to read a value from a
 * target. Lookups treat a null annotation set as having no annotations. Both fields are transient,
 * so Java serialization leaves them out.
 */
package exam.support;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Member;

public abstract class TypedMember extends AnnotatedItem implements Serializable {
    public final transient TypeContext type;
    public final transient AnnotationSet annotations;

    public TypedMember(TypeContext type, AnnotationSet annotations) {
        this.type = type;
        this.annotations = annotations;
    }

    @Override
    public final boolean hasAnnotation(Class<?> annotationType) {
        return annotations != null && annotations.isAnnotationPresent(annotationType);
    }

    public final void setMemberAccessible(boolean accessible) {
        Member member = getMember();
        // A null member makes this a no-op.
        if (member != null) {
            AccessHelper.makeAccessible(member, accessible);
        }
    }

    public TypeContext getType() {
        return type;
    }

    public AnnotationSet getAnnotations() {
        return annotations;
    }

    public abstract Class<?> getDeclaringClass();
    public abstract Member getMember();
    public abstract Object invoke(Object target) throws UnsupportedOperationException, IllegalArgumentException;

    @Override
    public boolean hasAnyAnnotation(Class<? extends Annotation>[] annotationTypes) {
        return annotations != null && annotations.containsAny(annotationTypes);
    }

    @Override
    public final <A extends Annotation> A getAnnotation(Class<A> annotationType) {
        return annotations == null ? null : annotations.getAnnotation(annotationType);
    }

    public final boolean hasMetaAnnotation(Annotation metaAnnotation) {
        // Despite its name, this passes the annotation to the set's add method and returns add's
        // result; it does not check for the annotation.
        return annotations.add(metaAnnotation);
    }

    public final boolean hasDirectAnnotation(Annotation annotation) {
        // Likewise returns the result of addIfAbsent on the set rather than a plain presence
        // check.
        return annotations.addIfAbsent(annotation);
    }
}
