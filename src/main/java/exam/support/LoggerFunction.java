/*
 * Each call builds a new object value whose only property, "log", is a builtin function: it
 * evaluates every argument in the caller's scope, joins their string values with single spaces,
 * logs the result at info level through the cache's logger and returns the undefined value.
 */
package exam.support;

import java.util.List;
import java.util.concurrent.Callable;

/** Makes the script API "internal.logger": log(message) writes to the measurement log. */
public final class LoggerFunction implements Callable<Message2> {
    public final AppConfigCache cache;

    public LoggerFunction(AppConfigCache cache) {
        this.cache = cache;
    }

    @Override
    public Message2 call() {
        ObjectValue api = new ObjectValue();
        api.properties.put("log", new BuiltinFunction("log") {
            @Override
            public Message2 call(MessageBuilder2 scope, List args) {
                StringBuilder message = new StringBuilder();
                for (Object arg : args) {
                    // Example: arguments evaluating to "a" and "b" give "a b"; with no arguments
                    // an empty line is logged.
                    message.append(message.length() == 0 ? "" : " ").append(scope.evaluate((Message2) arg).stringValue());
                }
                cache.logger.getLogger().getInfo().log(message.toString());
                return Message2.DEFAULT;
            }
        });
        return api;
    }
}
