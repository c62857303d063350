/*
 * Stands for undefined: its text is the word undefined and its number is NaN.
 */
package exam.support;

/**
 * The script value undefined.
 */
public final class UndefinedMessage implements Message2 {
    @Override
    public String stringValue() {
        return "undefined";
    }

    @Override
    public Double numberValue() {
        return Double.NaN;
    }
}
