/*
 * Base for iterators that forbid removal: remove always throws UnsupportedOperationException, and
 * subclasses cannot override it.
 */
package exam.support;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {

  @Deprecated
  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
