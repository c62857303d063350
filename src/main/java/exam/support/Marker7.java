/*
 * Empty marker interface; it declares no members.
 */
package exam.support;

public interface Marker7 {
}
