package exam.support;

/**
 * Counts each evaluated expression in the scope's "runtime.counter" ({@link ScriptRuntime}).
 */
public final class ScopeUtil {
    private ScopeUtil() {
    }

    public static void pushScope(MessageBuilder2 scope) {
        Message2 counter = scope.values.get("runtime.counter");
        // Counts only when a counter is already registered; otherwise the scope is left unchanged.
        if (counter != null) {
            scope.register("runtime.counter", new NumberValue(counter.numberValue() + 1.0d));
        }
    }
}
