/*
 * Holds a shared zero-length array of DeserializerSource for reuse.
 */
package exam.support;

public abstract class DeserializerFactory {
    public final static DeserializerSource[] emptyArray = new DeserializerSource[0];
}
