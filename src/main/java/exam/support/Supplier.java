package exam.support;

/**
 * A supplier of data.
 */
public interface Supplier {
    /**
     * May return any object, because the type is not generic.
     */
    public Object get();
}
