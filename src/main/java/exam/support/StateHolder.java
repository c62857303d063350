/*
 * Single-method interface for objects that expose a state value as a plain Object.
 */
package exam.support;

public interface StateHolder {
    Object getState();
}
