/*
 * Final class that implements Marker11 and declares no members of its own.
 */
package exam.support;

public final class MarkerImpl implements Marker11 {
}
