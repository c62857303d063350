package exam.support;

/**
 * Supplies the holders a {@link Query} uses.
 */
public interface HolderSupplier<T> {
}
