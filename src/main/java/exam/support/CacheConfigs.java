/*
 * Builds one fixed PoolParams for the image pipeline's memory pool.
 */
package exam.support;

import com.facebook.imagepipeline.memory.PoolParams;
import android.util.SparseIntArray;

public class CacheConfigs {


    public static PoolParams createCacheConfig() {
        // 128 * 640 = 81920 bytes, the first PoolParams argument; 1024 * 1024 = 1048576 follows.
        int evictorSliceBytes = 128 * 640;
        int maxCacheBytes = 1024 * 1024;
        SparseIntArray ttInfos = new SparseIntArray();
        // A single entry, key 16384 with value 5.
        ttInfos.put(128 * 128, 5);
        return new PoolParams(evictorSliceBytes, maxCacheBytes, ttInfos);
    }
}
