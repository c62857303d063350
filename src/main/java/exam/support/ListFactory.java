package exam.support;

import java.util.Collections;
import java.util.List;

/**
 * List flags read by {@link EmptyListSupplier} and {@link DefaultValueProvider}. No flag service runs here, so the flag keeps its plain default.
 */
final class ListFactory {
    /**
     * Returns the shared immutable empty list, so callers cannot add to it.
     */
    static List emptyList() {
        return Collections.emptyList();
    }

    static Object create() {
        return null;
    }
}
