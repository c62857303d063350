/*
 * Empty final class with no fields, methods or behavior.
 */
package exam.support;

public final class Placeholder10 { }
