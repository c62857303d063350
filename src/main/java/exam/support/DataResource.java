/*
 * Wraps one value as a resource of fixed size 1 whose recycle does nothing; a null value fails
 * construction.
 */
package exam.support;

public class DataResource<T> implements Resource<T> {
  public final T data;

  public DataResource(T data) {
    if (data == null) {
      throw new NullPointerException("Data must not be null");
    }
    this.data = data;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  public final T get() {
    return data;
  }
}
