/*
 * Holds, immutably, the inputs for collecting a bean type's properties: the mapper config, whether
 * collection serves serialization, the resolved type, its class info and the prefix that marks
 * mutator methods.
 */
package exam.support;

/** What the properties of a bean class are collected from: config, type, class and mutator prefix. */
public class AccessorCollector {
    public final MapperConfig<?> config;
    public final boolean forSerialization;
    public final JavaType type;
    public final ClassInfo classDef;
    public final String mutatorPrefix;

    public AccessorCollector(MapperConfig<?> config, boolean forSerialization, JavaType type, ClassInfo classDef, String mutatorPrefix) {
        this.config = config;
        this.forSerialization = forSerialization;
        this.type = type;
        this.classDef = classDef;
        this.mutatorPrefix = mutatorPrefix;
    }
}
