package exam.support;

/**
 * Declares an empty interface that adds no methods or constants.
 */
public interface Marker3 {
}
