package exam.support;

/** Makes resolved types. */
public abstract class TypeBuilder {
    /** {@code base} widened to its supertype {@code superClass}. */
    public abstract RequestMeta generalize(RequestMeta base, Class<?> superClass);

    /** {@code base} narrowed to its subtype {@code subclass}. */
    public abstract RequestMeta specialize(RequestMeta base, Class<?> subclass);
}
