/*
 * Walks a fixed array in index order and serves as its own Iterable, so one instance can be
 * traversed only once; removal is not supported.
 */
package exam.support;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T>, Iterable<T> {

  public final T[] items;

  public int position;

  public ArrayIterator(T[] items) {
    this.items = items;
    this.position = 0;
  }

  @Override
  public T next() {
    // Checks bounds so an exhausted iterator throws NoSuchElementException rather than an array
    // index error.
    if (position >= items.length) throw new NoSuchElementException();
    T use = items[this.position];
    this.position++;
    return use;
  }

  @Override
  public boolean hasNext() {
    return position < items.length;
  }

  @Override
  public Iterator<T> iterator() {
    return this;
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }

}
