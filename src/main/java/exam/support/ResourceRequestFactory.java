package exam.support;

import android.content.res.Resources;

import java.util.concurrent.Executor;

/** Factory for creating ResourceRequest. */
public class ResourceRequestFactory {

  public Resources resources;
  public PoolFactory bitmapPool;
  public ImageDecoder decoder;
  public Executor executor;
  public Binding2<Request2, CloseableImage> cache;

  /**
   * Holds the dependencies shared by every request this factory creates.
   */
  public ResourceRequestFactory(
      Resources resources,
      PoolFactory bitmapPool,
      ImageDecoder decoder,
      Executor executor,
      Binding2<Request2, CloseableImage> cache) {
    this.resources = resources;
    this.bitmapPool = bitmapPool;
    this.decoder = decoder;
    this.executor = executor;
    this.cache = cache;
  }

  /**
   * Each request gets this factory's resources, pool, decoder, executor and cache. Only the
   * producer, string, request and caller context differ between calls.
   */
  public ResourceRequest createRequest(
      final Consumer<Callback4<CloseableReference<CloseableImage>>> producer,
      final String s,
      final Request2 request,
      final Object callerContext) {
    return new ResourceRequest(
        resources,
        bitmapPool,
        decoder,
        executor,
        cache,
        producer,
        s,
        request,
        callerContext);
  }
}
