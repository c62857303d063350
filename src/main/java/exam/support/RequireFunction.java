package exam.support;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Script function require(name) that returns the API registered under that name, cached per name.
 */
public final class RequireFunction extends NamedFunction {
  public final ApiRegistry apiProvider;
  
  public final Map cache = new HashMap<>();
  
  public RequireFunction(ApiRegistry apiProvider) {
    super("require");
    this.apiProvider = apiProvider;
  }
  
  @Override
  public final ScriptValue call(ScriptScope scope, List args) {
    // Exactly one argument is required; its evaluated value is used as the name.
    ScriptArgs.requireCount("require", 1, args);
    String str = scope.evaluate((ScriptValue) args.get(0)).asString();
    if (this.cache.containsKey(str))
      return (ScriptValue) this.cache.get(str); 
    ApiRegistry registry = this.apiProvider;
    ScriptValue value;
    if (registry.factories.containsKey(str)) {
      Callable callable = (Callable) registry.factories.get(str);
      try {
        value = (ScriptValue) callable.call();
      } catch (Exception exception) {
        String str1 = String.valueOf(str);
        // The cause is not attached; only the name is reported.
        throw new IllegalStateException((str1.length() != 0) ? "Failed to create API implementation: ".concat(str1) : new String("Failed to create API implementation: "));
      } 
    } else {
      // Unknown names give UNDEFINED and are never cached, so a later lookup tries the registry
      // again.
      value = ScriptValue.UNDEFINED;
    } 
    // Only function values are cached; other values are built again on every call.
    if (value instanceof NamedFunction)
      this.cache.put(str, (NamedFunction) value); 
    return value;
  }
}
