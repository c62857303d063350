package exam.support;

/** Makes resolved types. */
public abstract class TypeBuilder {
    /** {@code base} widened to its supertype {@code superClass}. */
    public abstract JavaType generalize(JavaType base, Class<?> superClass);

    /** {@code base} narrowed to its subtype {@code subclass}. */
    public abstract JavaType specialize(JavaType base, Class<?> subclass);
}
