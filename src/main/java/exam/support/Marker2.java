/*
 * Empty class with no declared members.
 */
package exam.support;

public class Marker2 {
}
