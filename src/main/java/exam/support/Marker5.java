/*
 * Empty class that declares no members.
 */
package exam.support;

public class Marker5 {
}
