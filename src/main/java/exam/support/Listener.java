package exam.support;

/**
 * Marker type of the listeners a {@link PlayerHost} is prepared and rendered with.
 */
public interface Listener {
}
