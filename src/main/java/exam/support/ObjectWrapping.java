package exam.support;

/**
 * Wraps a local object in an ObjectWrapper binder so it can travel as field data, and unwraps it again.
 */
public final class ObjectWrapping extends ObjectWrapper.Stub {
    public final Object wrapped;

    /**
     * Private, so wrap is the only way to make one.
     */
    private ObjectWrapping(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapping(object);
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }
        // Only wrappers made by wrap can be unwrapped; null gives null and any other class throws.
        if (wrapper instanceof ObjectWrapping) {
            return ((ObjectWrapping) wrapper).wrapped;
        }
        throw new IllegalArgumentException("The concrete class implementing ObjectWrapper must be ObjectWrapping");
    }
}
