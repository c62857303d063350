package exam.support;

/**
 * Marks the FeatureKey constructor used by the connection code; carries nothing.
 */
public final class FeatureKeyMarker {
}
