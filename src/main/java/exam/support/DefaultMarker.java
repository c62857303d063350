package exam.support;

/**
 * The marker {@link RuntimeConfig} starts with.
 */
public final class DefaultMarker implements EmptyMarker {
}
