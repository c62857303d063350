package exam.support;

/**
 * A loaded resource: its value, the size it counts for in caches and pools, and a release step
 * once nobody uses it any more.
 */
public interface Resource<Z> {
    Z get();

    /**
     * The size in the units that caches and pools count by.
     */
    int getSize();

    void recycle();
}
