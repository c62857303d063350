package exam.support;

/**
 * Holds no state; its type alone carries meaning.
 */
public final class EmptyMarker {
}
