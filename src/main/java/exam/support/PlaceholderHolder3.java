/*
 * Empty final class that declares no fields, methods or constructors.
 */
package exam.support;

public final class PlaceholderHolder3 {
}
