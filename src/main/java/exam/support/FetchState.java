/*
 * Holds the consumer and producer context of one fetch, plus a mutable lastIntermediateResultTime
 * that starts at 0. getId and getListener read through the context, so a null context makes them
 * throw NullPointerException.
 */
package exam.support;

/**
 * What one network fetch needs to know: who gets the image and the request it serves.
 */
public class FetchState {
  public final Consumer<PooledEncodedImage> consumer;
  public final ProducerContext context;
  public long lastIntermediateResultTime;

  public FetchState(Consumer<PooledEncodedImage> consumer, ProducerContext context) {
    this.consumer = consumer;
    this.context = context;
    this.lastIntermediateResultTime = 0;
  }

  public Consumer<PooledEncodedImage> getConsumer() {
    return consumer;
  }

  public ProducerContext getProducerContext() {
    return context;
  }

  public String getId() {
    return context.getId();
  }

  public ProducerListener getListener() {
    return context.getListener();
  }

  public long getLastIntermediateResultTime() {
    return lastIntermediateResultTime;
  }

  public void setLastIntermediateResultTime(long lastIntermediateResultTime) {
    this.lastIntermediateResultTime = lastIntermediateResultTime;
  }
}
