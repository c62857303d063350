/*
 * Builds a class's annotation set in one of two ways: ofClass and resolveShallow read the class
 * and its mix-in only, while resolve also walks the superclasses and the interfaces each of them
 * implements directly. collect visits the nearest class first, and addMissing keeps the first
 * annotation found of each type, so earlier sources win.
 */
package exam.support;

import java.lang.annotation.Annotation;
import java.util.HashMap;

/** A class with its annotations: its own, its mix-in's and, unless shallow, its supertypes'. */
public final class ClassInfo implements TypeContext {
    public final JavaType type;
    public final Class<?> rawClass;
    public final AnnotationSet classAnnotations;

    public ClassInfo(JavaType type, Class<?> rawClass, AnnotationSet classAnnotations) {
        this.type = type;
        this.rawClass = rawClass;
        this.classAnnotations = classAnnotations;
    }

    /** {@code cls} alone, with its own annotations and its mix-in's where {@code config} has one. */
    public static ClassInfo ofClass(Class<?> cls, MapperConfig<?> config) {
        return new ClassInfo(null, cls, collect(cls, resolverOf(config), false));
    }

    public static ClassInfo resolve(JavaType type, MapperConfig<?> config, ClassIntrospector.Resolver resolver) {
        return new ClassInfo(type, type.getRawClass(), collect(type.getRawClass(), resolver, true));
    }

    public static ClassInfo resolveShallow(JavaType type, MapperConfig<?> config) {
        return new ClassInfo(type, type.getRawClass(), collect(type.getRawClass(), resolverOf(config), false));
    }

    static ClassIntrospector.Resolver resolverOf(MapperConfig<?> config) {
        // A config that is not a Resolver gives null, and addMissing then reads no mix-ins.
        return (config instanceof ClassIntrospector.Resolver) ? (ClassIntrospector.Resolver) config : null;
    }

    /** Annotations of {@code cls} (and its supertypes); the nearer class and a mix-in win. */
    static AnnotationSet collect(Class<?> cls, ClassIntrospector.Resolver resolver, boolean withSuperTypes) {
        HashMap<Class<?>, Annotation> anns = new HashMap<Class<?>, Annotation>();
        // Without supertypes the step sets c to null, so the loop runs once; Object is never read,
        // and the null superclass of an interface ends the walk.
        for (Class<?> c = cls; c != null && c != Object.class; c = withSuperTypes ? c.getSuperclass() : null) {
            addMissing(anns, c, resolver);
            if (withSuperTypes) {
                // Only the interfaces each class names directly are read, not the interfaces those
                // interfaces extend.
                for (Class<?> i : c.getInterfaces()) {
                    addMissing(anns, i, resolver);
                }
            }
        }
        return new AnnotationSet(anns);
    }

    static void addMissing(HashMap<Class<?>, Annotation> anns, Class<?> c, ClassIntrospector.Resolver resolver) {
        // Mix-in annotations are added before the class's own, so when class A and its mix-in M
        // both carry @X, M's @X is the one kept.
        Class<?> mixIn = (resolver == null) ? null : resolver.findMixInClassFor(c);
        if (mixIn != null) {
            for (Annotation a : mixIn.getDeclaredAnnotations()) {
                if (!anns.containsKey(a.annotationType())) {
                    anns.put(a.annotationType(), a);
                }
            }
        }
        for (Annotation a : c.getDeclaredAnnotations()) {
            if (!anns.containsKey(a.annotationType())) {
                anns.put(a.annotationType(), a);
            }
        }
    }
}
