package exam.support;

import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class AnnotationSet implements AnnotationHolder {

    public HashMap<Class<?>, Annotation> annotations;

    public AnnotationSet(HashMap<Class<?>, Annotation> annotationMap) {
      annotations = annotationMap;
    }

    public AnnotationSet() {
    }

    /**
     * Returns {@code b} if {@code a} is null or empty, {@code a} if {@code b} is null or empty,
     * and otherwise a new set holding both, where entries of {@code a} win for the same
     * annotation type.
     */
    public static AnnotationSet merge(AnnotationSet a, AnnotationSet b) {

      if (a == null || a.annotations == null || a.annotations.isEmpty()) {
        return b;
      }
      if (b == null || b.annotations == null || b.annotations.isEmpty()) {
        return a;
      }
      HashMap<Class<?>, Annotation> merged = new HashMap<Class<?>, Annotation>();
      for (Annotation anno:b.annotations.values()) {
        merged.put(anno.annotationType(), anno);
      }
      for (Annotation anno:a.annotations.values()) {
        merged.put(anno.annotationType(), anno);
      }
      return new AnnotationSet(merged);
    }

    public boolean containsAny(Class<? extends Annotation>[] types) {
      if (annotations != null) {
        for (Class<? extends Annotation> type:types) {
          if (annotations.containsKey(type)) {
            return true;
          }
        }
      }
      return false;
    }

    /**
     * Stores the annotation under its type, replacing any previous one of the same type.
     *
     * @return True if set contents changed, false if an equal annotation was
     *   already stored
     */
    public final boolean addAnnotation(Annotation a) {
      if (annotations == null) {
        annotations = new HashMap<Class<?>, Annotation>();
      }
      Annotation old = annotations.put(a.annotationType(), a);
      return (old == null || !old.equals(a));
    }

    /**
     * Method for adding annotation to the set, but only if set does not
     * yet contain an annotation of same type.
     *
     * @return True if the annotation was added, false if an annotation of
     *   the same type was already present
     */
    public boolean addIfAbsent(Annotation a) {
      if (annotations != null) {
        if (annotations.containsKey(a.annotationType())) {
          return false;
        }
      }
      addAnnotation(a);
      return true;
    }

    @SuppressWarnings("unchecked")
public <A extends Annotation> A getAnnotation(Class<A> acls) {
      if (annotations == null) {
        return null;
      }
      return (A) annotations.get(acls);
    }

    @Override
    public String toString() {
      return (annotations == null) ? "[null]" : annotations.toString();
    }

    public boolean isAnnotationPresent(Class<?> acls) {
      if (annotations == null) {
        return false;
      }
      return annotations.containsKey(acls);
    }

    public int size() {
      return (annotations == null) ? 0 : annotations.size();
    }

    public boolean add(Annotation ann) {
      return addAnnotation(ann);
    }
}
