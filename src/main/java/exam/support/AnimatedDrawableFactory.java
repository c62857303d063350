package exam.support;

/**
 * Makes the drawables that play animated images.
 */
public interface AnimatedDrawableFactory {
}
