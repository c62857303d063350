package exam.support;

/**
 * Makes a script scope that holds a given value ({@link ScopedProvider}).
 */
public interface BuilderProvider {
    MessageBuilder2 create(Message2 message);
}
