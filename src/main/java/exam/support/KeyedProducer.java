package exam.support;

/** Lets at most a bounded number of requests run its input at once. */
public interface KeyedProducer extends Producer<PooledEncodedImage> {
}
