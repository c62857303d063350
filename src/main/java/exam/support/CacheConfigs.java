package exam.support;

import android.util.SparseIntArray;

public class CacheConfigs {


    public static CacheConfig createCacheConfig() {
        int evictorSliceBytes = 128 * 640;
        int maxCacheBytes = 1024 * 1024;
        SparseIntArray ttInfos = new SparseIntArray();
        ttInfos.put(128 * 128, 5);
        return new CacheConfig(evictorSliceBytes, maxCacheBytes, ttInfos);
    }
}
