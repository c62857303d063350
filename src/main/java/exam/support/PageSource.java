package exam.support;

/**
 * A source of results read page by page.
 */
public interface PageSource {

    /** Iterates the items of the pages in turn. */
    class PageIterator<T> {
    }
}
