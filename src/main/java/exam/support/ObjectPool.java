/*
 * Contract for handing out pooled instances and taking them back.
 */
package exam.support;

public interface ObjectPool<T> {

    boolean release(T instance);

    T acquire();

    void releaseAll(T[] instances, int count);
}
