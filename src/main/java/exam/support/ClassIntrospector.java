/*
 * Declares how bean descriptions are made from a type and a config, either for the class
 * annotations alone or for serialization, with a Resolver supplying mix-ins.
 */
package exam.support;

/** Makes the descriptions of classes that readers and writers are built from. */
public abstract class ClassIntrospector {
    /** Finds the mix-in class whose annotations are added to a class's own. */
    public interface Resolver {
        /**
         * Null means the class has no mix-in, which is how addMissing in ClassInfo treats it.
         */
        Class<?> findMixInClassFor(Class<?> cls);
    }

    /** The description of {@code type} with its class annotations only. */
    public abstract BasicBeanDescription forClassAnnotations(MapperConfig<?> config, JavaType type, Resolver resolver);

    /** The description of {@code type} with its properties, as writers are built from it. */
    public abstract BasicBeanDescription forSerialization(SerializationConfig config, JavaType type, Resolver resolver);
}
