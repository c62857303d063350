package exam.support;

/**
 * An immutable list that another collection stands behind.
 */
public abstract class ForwardingCollection<E> extends IndexedList<E> {
}
