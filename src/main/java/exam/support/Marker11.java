/*
 * Empty interface with no members, usable only as a marker type.
 */
package exam.support;

public interface Marker11 {
}
