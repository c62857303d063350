/*
 * Empty final class with no members, fields or behavior.
 */
package exam.support;

public final class AccessMarker {}
