package exam.support;

/**
 * Marks an object that identifies the window a view is attached to.
 */
public interface WindowIdMarker {
}
