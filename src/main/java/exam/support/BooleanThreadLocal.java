/*
 * Gives every thread its own Boolean flag that starts out false.
 */
package exam.support;

public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
    @Override public final Boolean initialValue() {
        return Boolean.FALSE;
    }
}
