/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package exam.support;

public final class Sentinel {}
