package exam.support;

/**
 * Fixes PageSource's page iterator to Object elements, adding no members.
 */
public final class ObjectPageIterator extends PageSource.PageIterator<Object> {
}
