/*
 * Maps (data class, resource class) pairs to DataLoadProvider instances under a single static
 * lock, which also serves as the reusable lookup key.
 */
package exam.support;

import com.bumptech.glide.util.MultiClassKey;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds providers by data and resource class. Pairs without a registered provider get the
 * empty provider.
 */
public class CoderRegistry {
    public final Map<MultiClassKey, DataLoadProvider<?, ?>> coders = new HashMap<>();
    public static final MultiClassKey lock = new MultiClassKey();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T, Z> DataLoadProvider<T, Z> getCoder(Class<T> dataClass, Class<Z> resourceClass) {
        DataLoadProvider<T, Z> result;
        synchronized (lock) {
            // The shared key is overwritten in place on each lookup, so setting it and reading the
            // map must stay inside the same lock, or concurrent callers could read each other's
            // pair.
            lock.set(dataClass, resourceClass);
            result = (DataLoadProvider) coders.get(lock);
        }
        return result == null ? (DataLoadProvider<T, Z>) DataLoadProviders.empty() : result;
    }

    public <T, Z> void register(Class<T> dataClass, Class<Z> resourceClass, DataLoadProvider<T, Z> coder) {
        synchronized (lock) {
            // Registration builds a fresh key because the shared one keeps changing; registering
            // the same pair again replaces the earlier provider.
            coders.put(new MultiClassKey(dataClass, resourceClass), coder);
        }
    }
}
