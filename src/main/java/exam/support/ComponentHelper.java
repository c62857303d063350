/*
 * Forwards lookups to a Firebase ComponentContainer, wrapping each Class argument in an
 * unqualified Qualified key so callers need not build keys. Each method returns the container's
 * answer unchanged, except getOptionalValue, which tolerates a missing provider.
 */
package exam.support;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public final class ComponentHelper {
    /**
     * Returns null when the container has no provider for the key; otherwise the provider is asked
     * for its value at call time.
     */
    public static Object getOptionalValue(ComponentContainer container, Qualified key) {
        Provider provider = container.getProvider(key);
        if (provider == null) {
            return null;
        } else {
            return provider.get();
        }
    }

    public static Deferred getDeferred(ComponentContainer container, Class clazz) {
        return container.getDeferred(Qualified.unqualified(clazz));
    }

    public static Set getSetOf(ComponentContainer container, Class clazz) {
        return container.setOf(Qualified.unqualified(clazz));
    }

    /**
     * Resolves the set provider at once and returns its current set rather than the provider.
     */
    public static Set getSetOfValues(ComponentContainer container, Qualified qualified) {
        return (Set) container.setOfProvider(qualified).get();
    }

    public static Object getValue(ComponentContainer container, Class clazz) {
        return container.get(Qualified.unqualified(clazz));
    }

    public static Provider getProvider(ComponentContainer container, Class clazz) {
        return container.getProvider(Qualified.unqualified(clazz));
    }

    public static Provider getSetOfProvider(ComponentContainer container, Class clazz) {
        return container.setOfProvider(Qualified.unqualified(clazz));
    }
}
