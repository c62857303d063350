/*
 * Produces bean descriptions for Java types and reuses shared ones where it can. Both
 * forClassAnnotations and forSerialization first try findStdTypeDesc, which returns one of four
 * static descriptions. Otherwise forClassAnnotations resolves full class info and caches the
 * result for each type, while forSerialization builds either a shallow description for JDK
 * collections and maps or one from an AccessorCollector. Both write into the one descCache, so
 * forClassAnnotations can later return an entry that forSerialization stored for the same type.
 */
package exam.support;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class TypeAwareFactory extends ClassIntrospector
    implements Serializable
{
    /**
     * Static descriptions shared across instances, returned for the exact raw classes String,
     * boolean, int and long; they are never put into descCache.
     */
    public final static BasicBeanDescription stringDesc;
    public final static BasicBeanDescription booleanDesc;
    public final static BasicBeanDescription intDesc;
    public final static BasicBeanDescription longDesc;

    @Deprecated
    public final static TypeAwareFactory defaultFactory;

    /**
     * Cache of descriptions built for non-primitive types
     */
    public final KeyedCache<JavaType,BasicBeanDescription> descCache =
        new KeyedCache<JavaType,BasicBeanDescription>(16, 64);

    static {
        // Each shared description is built once with a null config and reused for every config.
        ClassInfo stringInfo = ClassInfo.ofClass(String.class, null);
        stringDesc = BasicBeanDescription.forType(null,
            TypeConstructor.construct(String.class), stringInfo);
        ClassInfo booleanInfo = ClassInfo.ofClass(Boolean.TYPE, null);
        booleanDesc = BasicBeanDescription.forType(null,
            TypeConstructor.construct(Boolean.TYPE), booleanInfo);
        ClassInfo intInfo = ClassInfo.ofClass(Integer.TYPE, null);
        intDesc = BasicBeanDescription.forType(null,
            TypeConstructor.construct(Integer.TYPE), intInfo);
        ClassInfo longInfo = ClassInfo.ofClass(Long.TYPE, null);
        longDesc = BasicBeanDescription.forType(null,
            TypeConstructor.construct(Long.TYPE), longInfo);
        defaultFactory = new TypeAwareFactory();
    }

    /*
    /**********************************************************
    /* Factory methods
    /**********************************************************
     */

    public AccessorCollector collectProperties(MapperConfig<?> config, JavaType type,
            ClassIntrospector.Resolver resolver, boolean forSerialization, String accessorName)
    {
        // Resolves full class info, then delegates to constructPropertyCollector, which a subclass
        // can override.
        return constructPropertyCollector(config, ClassInfo.resolve(type, config, resolver), type, forSerialization, accessorName);
    }

    public BasicBeanDescription findStdJdkCollectionDesc(MapperConfig<?> config, JavaType type)
    {
        // Only JDK collections and maps get this shallow description; anything else yields null,
        // and forSerialization then falls back to collecting properties.
        if (isCollectionLike(type)) {
            return BasicBeanDescription.forType(config, type, ClassInfo.resolveShallow(type, config));
        }
        return null;
    }

    @Override
    public BasicBeanDescription forClassAnnotations(MapperConfig<?> config,
            JavaType type, ClassIntrospector.Resolver resolver)
    {
        // Primitive and String types use shared instances
        BasicBeanDescription desc = findStdTypeDesc(type);
        if (desc != null) {
            return desc;
        }
        // A hit here may be a description that forSerialization stored, not only one built below.
        desc = descCache.get(type);
        if (desc != null) {
            return desc;
        }
        desc = BasicBeanDescription.forType(config, type, ClassInfo.resolve(type, config, resolver));
        descCache.put(type, desc);
        return desc;
    }

    @Override
    public BasicBeanDescription forSerialization(SerializationConfig config, JavaType type,
            ClassIntrospector.Resolver resolver)
    {
        // Primitive and String types use shared instances
        BasicBeanDescription desc = findStdTypeDesc(type);
        if (desc != null) {
            return desc;
        }
        // Unlike forClassAnnotations, this reads no cache first, so each call builds a new
        // description.
        desc = findStdJdkCollectionDesc(config, type);
        if (desc == null) {
            // Types that are not JDK containers get their properties collected for serialization,
            // with "set" passed through as the accessor name.
            desc = BasicBeanDescription.forAccessors(collectProperties(config, type, resolver, true, "set"));
        }
        // putIfAbsent keeps any entry already cached, yet the new desc is still returned, so the
        // caller may get a different instance from the one the cache holds.
        descCache.putIfAbsent(type, desc);
        return desc;
    }

    /*
    /**********************************************************
    /* Implementation methods
    /**********************************************************
     */

    public BasicBeanDescription findStdTypeDesc(JavaType type)
    {
        Class<?> cls = type.getRawClass();
        // Other primitives such as double fall through to null; boxed Boolean, Integer and Long
        // are neither primitive nor String, so they also get null.
        if (cls.isPrimitive()) { // primitive type?
            if (cls == Boolean.TYPE) {
                return booleanDesc;
            }
            if (cls == Integer.TYPE) {
                return intDesc;
            }
            if (cls == Long.TYPE) {
                return longDesc;
            }
        } else {
            if (cls == String.class) {
                return stringDesc;
            }
        }
        return null;
    }

    public boolean isCollectionLike(JavaType type)
    {
        // only collections and maps from java.lang / java.util count
        if (type.isContainerType() && !type.isArrayType()) {
            Class<?> cls = type.getRawClass();
            String pkg = ClassHelper.getPackageName(cls);
            // The package test is a prefix match, so java.util.concurrent also qualifies.
            // ArrayList or ConcurrentHashMap gives true, while an array, a null package, or a Map
            // class from another package gives false.
            if (pkg != null && (pkg.startsWith("java.lang") || pkg.startsWith("java.util"))) {
                if (Collection.class.isAssignableFrom(cls)
                        || Map.class.isAssignableFrom(cls)) return true;
            }
        }
        return false;
    }

    /*
    /**********************************************************
    /* Actual factory methods
    /**********************************************************
     */

    public AccessorCollector constructPropertyCollector(MapperConfig<?> config, ClassInfo m, JavaType declaredType,
            boolean forSerialization, String accessorName)
    {
        // Builds a new collector on each call and passes the flag and accessor name straight
        // through.
        return new AccessorCollector(config, forSerialization, declaredType, m, accessorName);
    }

}
