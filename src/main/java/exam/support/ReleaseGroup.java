package exam.support;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Container for Releasable objects, held weakly.
 * Releases all added objects on {@link ReleaseGroup#releaseAll()} call.
 */

public class ReleaseGroup {
    /**
     * Weak keys let added objects be collected elsewhere; collected ones are dropped without
     * release.
     */
    public final Set<Releasable<?>> releasables = Collections.newSetFromMap(new WeakHashMap<>());

    public final void releaseAll() {
        // release() must not change this set while the loop runs over it.
        for (Releasable<?> it : this.releasables) {
            it.release();
        }
        this.releasables.clear();
    }

}
