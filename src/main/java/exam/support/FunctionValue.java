package exam.support;

import java.util.List;

/**
 * A call of a named script function with its argument values, made when {@link Registry} resolves it.
 */
public final class FunctionValue implements Message2 {
    public final String name;
    public final List<Message2> args;

    public FunctionValue(String name, List<Message2> args) {
        this.name = name;
        this.args = args;
    }

    @Override
    public String stringValue() {
        return name;
    }

    @Override
    public Double numberValue() {
        // NaN: a call has no numeric value; stringValue gives the function name.
        return Double.NaN;
    }
}
