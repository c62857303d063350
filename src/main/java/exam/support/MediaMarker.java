package exam.support;

/**
 * Adds no members to BaseMarker; serves only as a type.
 */
public interface MediaMarker extends BaseMarker {
}
