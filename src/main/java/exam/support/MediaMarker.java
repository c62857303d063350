/*
 * Declares a subclass of BaseMarker that adds no members.
 */
package exam.support;

public class MediaMarker extends BaseMarker {
}
