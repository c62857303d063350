package exam.support;

import androidx.collection.LruCache;

/** The loaded script runtimes of the apps, keyed by app id; a missing one is loaded from the app's config. */
public final class EesRuntimeCache extends LruCache<String, ScriptRuntime> {
    public final AppConfigCache cache;

    public EesRuntimeCache(AppConfigCache cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

    @Override
    protected ScriptRuntime create(String appId) {
        return AppConfigCache.getEesRuntime(cache, appId);
    }
}
