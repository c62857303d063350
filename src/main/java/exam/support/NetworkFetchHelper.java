/*
 * A per-request FetchState from createFetchState is the handle passed to fetch and to every later
 * call, so it must be created first. fetch reports its outcome through a FetchCallback, and
 * onFetchCompletion and getExtraMap take the received byte count.
 */
package exam.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches images over the network for {@link NetworkFetchProducer}.
 */
public interface NetworkFetchHelper {

  /** Told how one fetch ends. */
  interface FetchCallback {
    void onResponse(InputStream response, int responseLength) throws IOException;

    void onFailure(Throwable throwable);

    void onCancellation();
  }

  FetchState createFetchState(Consumer<PooledEncodedImage> consumer, ProducerContext context);

  void fetch(FetchState fetchState, FetchCallback callback);

  /** Whether intermediate results of the fetch go on to the consumer. */
  boolean shouldPropagate(FetchState fetchState);

  void onFetchCompletion(FetchState fetchState, int byteSize);

  Map<String, String> getExtraMap(FetchState fetchState, int byteSize);
}
