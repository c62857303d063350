package exam.support;

/**
 * A value that may be absent; {@link Present} holds one.
 */
public abstract class OptionalValue {
    public abstract boolean isPresent();

    public abstract Object getValue();
}
