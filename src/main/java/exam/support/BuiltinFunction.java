package exam.support;

import java.util.List;

/**
 * A named function of the script runtime, written in Java.
 */
public abstract class BuiltinFunction implements Message2 {
    public final String name;

    public BuiltinFunction(String name) {
        this.name = name;
    }

    public abstract Message2 call(MessageBuilder2 scope, List args);

    @Override
    public String stringValue() {
        return name;
    }

    @Override
    public Double numberValue() {
        // A function has no number value, so converting one always gives NaN.
        return Double.NaN;
    }
}
