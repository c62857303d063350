package exam.support;

/**
 * Options handed to a {@link ValueSource}; {@link CallableStringSupplier} takes them but needs none.
 */
public final class SourceOptions {
}
