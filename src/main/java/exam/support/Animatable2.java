package exam.support;

/**
 * Something that animates between start() and stop(); update() advances it one frame and
 * reset() returns it to its first state.
 */
public interface Animatable2 {
    void start();

    void stop();

    /**
     * Both defaults do nothing, so implementers override only what they animate.
     */
    default void update() {
    }

    default void reset() {
    }
}
