package exam.support;

import com.bumptech.glide.util.MultiClassKey;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds transcoders by data and resource class. Pairs without a registered transcoder get the
 * empty transcoder.
 */
public class CoderRegistry {
    public final Map<MultiClassKey, ResourceTranscoder<?, ?>> coders = new HashMap<>();
    public static final MultiClassKey lock = new MultiClassKey();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T, Z> ResourceTranscoder<T, Z> getCoder(Class<T> dataClass, Class<Z> resourceClass) {
        ResourceTranscoder<T, Z> result;
        synchronized (lock) {
            lock.set(dataClass, resourceClass);
            result = (ResourceTranscoder) coders.get(lock);
        }
        return result == null ? (ResourceTranscoder<T, Z>) Transcoders.empty() : result;
    }

    public <T, Z> void register(Class<T> dataClass, Class<Z> resourceClass, ResourceTranscoder<T, Z> coder) {
        coders.put(new MultiClassKey(dataClass, resourceClass), coder);
    }
}
