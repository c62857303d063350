/*
 * Builtin function registered under the fixed name getVersion that returns the number 0 whatever
 * arguments it gets.
 */
package exam.support;

import java.util.List;

public final class GetVersionFunction extends BuiltinFunction {
    public GetVersionFunction(FunctionHost runtimeContext, String functionName) {
        super("getVersion");
    }

    @Override
    public final Message2 call(MessageBuilder2 runtime, List args) {
        return new NumberValue(0.0d);
    }
}
