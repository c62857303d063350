package exam.support;

public class TypedHolder<T> extends ResultBase<CloseableReference<T>> {

  public static <T> Callback4<CloseableReference<T>> create(
      Subscriber<CloseableReference<T>> subscriber,
      Scheduler scheduler,
      ErrorListener extras) {
    return new TypedHolder<>(subscriber, scheduler, extras);
  }

  public TypedHolder(
      Subscriber<CloseableReference<T>> subscriber,
      Scheduler scheduler,
      ErrorListener extras) {
    super(subscriber, scheduler, extras);
  }

  /**
   * Stores CloseableReference.of(value) rather than the argument itself.
   */
  @Override
  public void setValue(CloseableReference<T> value, boolean success) {
    super.setValue(CloseableReference.of(value), success);
  }

  /**
   * Results are released by closing them through CloseableReference.closeSafely.
   */
  @Override
  public void release(CloseableReference<T> result) {
    CloseableReference.closeSafely(result);
  }

  @Override
  public CloseableReference<T> getResult() {
    return CloseableReference.of(super.getResult());
  }
}
