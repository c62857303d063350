package exam.support;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The APIs a script can require, each made on demand by its factory.
 */
public class ApiRegistry {
    public final Map<String, Callable> factories = new HashMap<>();

    public void register(String name, Callable factory) {
        // Registering a name again replaces its earlier factory.
        factories.put(name, factory);
    }
}
