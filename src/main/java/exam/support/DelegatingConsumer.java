package exam.support;

/**
 * A consumer that hands each new result to {@link #onNewResultImpl} and passes failure,
 * cancellation and progress straight on to the consumer it wraps.
 */
public abstract class DelegatingConsumer<I, O> implements Consumer<I> {
  public final Consumer<O> consumer;

  public DelegatingConsumer(Consumer<O> consumer) {
    this.consumer = consumer;
  }

  public Consumer<O> getConsumer() {
    return consumer;
  }

  /**
   * Subclasses must pass results on to consumer themselves, including the last one, or the wrapped
   * consumer never sees them.
   */
  public abstract void onNewResultImpl(I newResult, boolean isLast);

  @Override
  public void onNewResult(I newResult, boolean isLast) {
    onNewResultImpl(newResult, isLast);
  }

  @Override
  public void onFailure(Throwable t) {
    consumer.onFailure(t);
  }

  @Override
  public void onCancellation() {
    consumer.onCancellation();
  }

  @Override
  public void onProgressUpdate(float progress) {
    consumer.onProgressUpdate(progress);
  }
}
