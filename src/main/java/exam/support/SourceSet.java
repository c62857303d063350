package exam.support;

import java.util.Collection;

/** The entries a lookup registry was filled from. */
public interface SourceSet {
    /**
     * The element type is unspecified, so callers cast the entries themselves.
     */
    Collection<?> getEntries();
}
