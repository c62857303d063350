/*
 * Result holder for CloseableReference values from a producer. Every value stored and every result
 * returned is a separate clone made with cloneOrNull, so the holder and each caller own their own
 * references. release closes the reference it is given, and create returns a new holder typed as a
 * DataSource.
 */
package exam.support;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.listener.RequestListener;

public class TypedHolder<T> extends ResultBase<CloseableReference<T>> {

  public static <T> DataSource<CloseableReference<T>> create(
      Producer<CloseableReference<T>> producer,
      SettableProducerContext producerContext,
      RequestListener requestListener) {
    return new TypedHolder<>(producer, producerContext, requestListener);
  }

  public TypedHolder(
      Producer<CloseableReference<T>> producer,
      SettableProducerContext producerContext,
      RequestListener requestListener) {
    super(producer, producerContext, requestListener);
  }

  /**
   * Stores CloseableReference.cloneOrNull(value) rather than the argument itself.
   */
  @Override
  public void setValue(CloseableReference<T> value, boolean success) {
    super.setValue(CloseableReference.cloneOrNull(value), success);
  }

  @Override
  public void release(CloseableReference<T> result) {
    // closeSafely accepts a null reference without throwing.
    CloseableReference.closeSafely(result);
  }

  @Override
  public CloseableReference<T> getResult() {
    // Each caller gets its own clone and must close it. The clone is null when no valid result is
    // held.
    return CloseableReference.cloneOrNull(super.getResult());
  }
}
