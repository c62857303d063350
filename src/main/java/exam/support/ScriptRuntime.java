/*
 * Sets up a script runtime: a registry, a root context holding a require function and a counter
 * starting at 0.0, and a child context below it. setProgram runs each activity's expressions in a
 * fresh scope created from the child context, and evaluate converts each expression to a value,
 * resolving functions and objects through the registry.
 */
package exam.support;

public final class ScriptRuntime {
    public final Registry registry = new Registry();
    public final MessageBuilder2 context = new MessageBuilder2(null, registry);
    public final MessageBuilder2 childContext = context.create();
    public final ApiRegistry platform = new ApiRegistry();

    public ScriptRuntime() {
        context.register("require", new RequireFunction(platform));

        // Factory-based registration
        platform.register("internal.platform", PlatformFactory::new);

        // Counter value starting at zero
        context.register("runtime.counter", new NumberValue(0.0));
    }

    /** Loads a program: runs the expressions of each of its activities, each in a scope of its own. */
    public final void setProgram(EesProgramEntry entry) throws EesException {
        try {
            for (EesActivity activity : entry.getProgram().getActivities()) {
                // A new scope per activity keeps one activity's bindings from reaching the next.
                evaluate(childContext.create(), activity.expressions.toArray(new Expression[0]));
            }
        } catch (RuntimeException e) {
            // Runtime failures during loading reach callers as the checked EesException.
            throw new EesException(e);
        }
    }

    public final Message2 evaluate(MessageBuilder2 messageContext, Expression... expressions) {
        // With no expressions the DEFAULT message is returned.
        Message2 lastResult = Message2.DEFAULT;
        for (Expression expression : expressions) {
            lastResult = ValueConverter.convert(expression);
            ScopeUtil.pushScope(context);

            // Only function and object values are resolved; any other value is returned as
            // converted.
            if (lastResult instanceof FunctionValue || lastResult instanceof ObjectValue) {
                lastResult = registry.resolve(messageContext, lastResult);
            }
        }
        return lastResult;
    }
}
