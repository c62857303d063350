package exam.support;

/**
 * A set of items that ItemProviders build views for.
 */
public class ItemSet {
    /**
     * One item of the set.
     */
    public static class Item {
    }
}
