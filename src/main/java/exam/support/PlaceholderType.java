/*
 * Empty class with no members, usable only as a type.
 */
package exam.support;

public class PlaceholderType {
}
