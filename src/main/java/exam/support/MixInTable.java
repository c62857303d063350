/*
 * Lookup table for mix-in classes: callers fill the public map directly, and findMixInClassFor
 * answers by exact key.
 */
package exam.support;

import java.util.HashMap;
import java.util.Map;

/** Mix-in classes by the class whose annotations they add to. */
public class MixInTable implements ClassIntrospector.Resolver {
    public final Map<Class<?>, Class<?>> mixIns = new HashMap<Class<?>, Class<?>>();

    @Override
    public Class<?> findMixInClassFor(Class<?> cls) {
        // HashMap.get returns null when no mix-in is registered for cls, and superclasses are not
        // consulted.
        return mixIns.get(cls);
    }
}
