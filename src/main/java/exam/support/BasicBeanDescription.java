/*
 * Bundles the config, the resolved type, the class info and an optional property collector.
 * forAccessors takes the config, type and class definition from the collector itself, so they
 * always match it; forType builds a description with no collector.
 */
package exam.support;

/** The description of a bean class as readers and writers are built from it. */
public class BasicBeanDescription extends BeanDescription {
    public final MapperConfig<?> config;
    public final JavaType type;
    public final ClassInfo classInfo;
    /** What the properties are collected from; null where only class annotations are needed. */
    public final AccessorCollector accessors;

    protected BasicBeanDescription(MapperConfig<?> config, JavaType type, ClassInfo classInfo, AccessorCollector accessors) {
        this.config = config;
        this.type = type;
        this.classInfo = classInfo;
        // Null for descriptions made by forType, so code that reads properties must check it.
        this.accessors = accessors;
    }

    /** A description with the class and its annotations only, no properties. */
    public static BasicBeanDescription forType(MapperConfig<?> config, JavaType type, ClassInfo classInfo) {
        return new BasicBeanDescription(config, type, classInfo, null);
    }

    public static BasicBeanDescription forAccessors(AccessorCollector coll) {
        return new BasicBeanDescription(coll.config, coll.type, coll.classDef, coll);
    }
}
