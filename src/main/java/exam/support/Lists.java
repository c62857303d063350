/*
 * Builds read-only lists from varargs, picking the empty list for zero elements, a singleton list
 * for one, and an unmodifiable view for more.
 */
package exam.support;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists
{
    @Deprecated
    public static <T> List<T> asList(final T... a) {
        switch (a.length) {
            case 0: {
                return emptyList();
            }
            case 1: {
                return singletonList(a[0]);
            }
            default: {
                // Arrays.asList is backed by the passed array, so later writes to that array show
                // through the returned list.
                return Collections.unmodifiableList(Arrays.asList(a));
            }
        }
    }
    
    @Deprecated
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
    
    @Deprecated
    public static <T> List<T> singletonList(final T t) {
        return Collections.singletonList(t);
    }
}
