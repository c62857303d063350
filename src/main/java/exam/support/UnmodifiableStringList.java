package exam.support;

import java.util.List;

/**
 * Read-only view of a list of strings; {@link StringListIteratorView} iterates it.
 */
public class UnmodifiableStringList {
    private final List<String> list;

    public UnmodifiableStringList(List<String> list) {
        this.list = list;
    }

    /** The list this view reads from. */
    public static List<String> backingList(UnmodifiableStringList owner) {
        // Returns the stored list itself, so changes to it show through this view.
        return owner.list;
    }
}
