/*
 * Bridges a producer into a data source. The constructor reports the start, then subscribes a
 * consumer whose callbacks store results, failures and progress in the data source and report
 * success or failure to the listener. Closing an unfinished source reports cancellation and
 * cancels the producer context. release() is the hook subclasses override to free results the
 * source drops.
 */
package exam.support;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.imagepipeline.listener.RequestListener;

/**
 * A data source fed by what a producer produces for one request; the request listener is told
 * when the request starts, succeeds, fails or is closed early; closing it early cancels the request.
 */
public abstract class ResultBase<T> extends AbstractDataSource<T> {
  public final SettableProducerContext context;
  public final RequestListener requestListener;

  protected ResultBase(
      Producer<T> producer, SettableProducerContext context, RequestListener requestListener) {
    // The fields are set before produceResults because the consumer reads them and may be called
    // before the constructor returns.
    this.context = context;
    this.requestListener = requestListener;
    requestListener.onRequestStart(
        context.getImageRequest(), context.getCallerContext(), context.getId(), context.isPrefetch());
    producer.produceResults(
        new Consumer<T>() {
          @Override
          public void onNewResult(T newResult, boolean isLast) {
            setValue(newResult, isLast);
            if (isLast) {
              ResultBase.this.requestListener.onRequestSuccess(
                  ResultBase.this.context.getImageRequest(),
                  ResultBase.this.context.getId(),
                  ResultBase.this.context.isPrefetch());
            }
          }

          @Override
          public void onFailure(Throwable t) {
            // When setFailure returns false the failure was not recorded, so the listener is not
            // told of it.
            if (setFailure(t)) {
              ResultBase.this.requestListener.onRequestFailure(
                  ResultBase.this.context.getImageRequest(),
                  ResultBase.this.context.getId(),
                  t,
                  ResultBase.this.context.isPrefetch());
            }
          }

          @Override
          public void onCancellation() {}

          @Override
          public void onProgressUpdate(float progress) {
            setProgress(progress);
          }
        },
        context);
  }

  public void setValue(T value, boolean isLast) {
    setResult(value, isLast);
  }

  /** Releases a result this source no longer holds. */
  public void release(T result) {}

  @Override
  protected void closeResult(T result) {
    release(result);
  }

  @Override
  public boolean close() {
    // super.close() returns false when the source is already closed, so a repeated close reports
    // nothing again.
    if (!super.close()) {
      return false;
    }
    if (!isFinished()) {
      requestListener.onRequestCancellation(context.getId());
      context.cancel();
    }
    return true;
  }
}
