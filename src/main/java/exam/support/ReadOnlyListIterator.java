package exam.support;

import java.util.ListIterator;

/**
 * An abstract list iterator whose {@link #add(Object)} and {@link #set(Object)} always throw
 * {@link UnsupportedOperationException}.
 */
public abstract class ReadOnlyListIterator<T extends Object> extends UnmodifiableIterator<T>
    implements ListIterator<T> {

  /**
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @Override
  public final void add(T e) {
    // Final, so no subclass can make the iterator writable.
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @Override
  public final void set(T e) {
    throw new UnsupportedOperationException();
  }
}
