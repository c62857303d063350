/*
 * Script builtin named require that evaluates its single argument to an API name and returns the
 * implementation made by the registry factory for that name, or Message2.DEFAULT when no factory
 * exists.
 */
package exam.support;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class RequireFunction extends BuiltinFunction {
  public final ApiRegistry apiProvider;
  
  public final Map cache = new HashMap<>();
  
  public RequireFunction(ApiRegistry apiProvider) {
    super("require");
    this.apiProvider = apiProvider;
  }
  
  @Override
  public final Message2 call(MessageBuilder2 scope, List args) {
    ScriptArgs.requireCount("require", 1, args);
    String apiName = scope.evaluate((Message2) args.get(0)).stringValue();
    // Only BuiltinFunction results are cached, so other values come from a new factory call each
    // time.
    if (this.cache.containsKey(apiName))
      return (Message2) this.cache.get(apiName); 
    ApiRegistry registry = this.apiProvider;
    Message2 value;
    if (registry.factories.containsKey(apiName)) {
      Callable callable = (Callable) registry.factories.get(apiName);
      try {
        value = (Message2) callable.call();
      } catch (Exception exception) {
        String apiNameText = String.valueOf(apiName);
        throw new IllegalStateException((apiNameText.length() != 0) ? "Failed to create API implementation: ".concat(apiNameText) : new String("Failed to create API implementation: "));
      } 
    } else {
      value = Message2.DEFAULT;
    } 
    if (value instanceof BuiltinFunction)
      this.cache.put(apiName, (BuiltinFunction) value); 
    return value;
  }
}
