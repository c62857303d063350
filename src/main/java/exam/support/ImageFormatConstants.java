/*
 * A final class with no declared fields, methods or constructors.
 */
package exam.support;

public final class ImageFormatConstants {}
