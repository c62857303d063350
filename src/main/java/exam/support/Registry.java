package exam.support;

/**
 * Evaluates values of the script runtime in a scope: a function call runs the function that the
 * scope (or a scope it was made in) holds under its name.
 */
public final class Registry {
    public Message2 resolve(MessageBuilder2 scope, Message2 value) {
        if (!(value instanceof FunctionValue)) {
            return value;
        }
        FunctionValue call = (FunctionValue) value;
        // Searches from scope outward through parent scopes. The nearest scope holding the name
        // wins, even if its value isn't a function.
        for (MessageBuilder2 s = scope; s != null; s = s.parent) {
            Message2 function = s.values.get(call.name);
            if (function != null) {
                if (!(function instanceof BuiltinFunction)) {
                    throw new IllegalArgumentException(call.name + " is not a function");
                }
                // The function runs with the calling scope, not the scope it was found in.
                return ((BuiltinFunction) function).call(scope, call.args);
            }
        }
        throw new IllegalArgumentException("Function is not defined: " + call.name);
    }
}
