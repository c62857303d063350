/*
 * Looks up a TypeOverride by exact class; a type without an entry, including a subclass of a
 * listed one, gives null.
 */
package exam.support;

import java.util.HashMap;
import java.util.Map;

/** Settings overrides by type. */
public class OverrideTable {
    public final Map<Class<?>, TypeOverride> overrides = new HashMap<Class<?>, TypeOverride>();

    public TypeOverride findOverride(Class<?> type) {
        return overrides.get(type);
    }
}
