/*
 * Empty final class implementing Marker, adding no members of its own.
 */
package exam.support;

public final class PlaceholderMarker implements Marker {
}
