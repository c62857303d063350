/*
 * Plain holder of final references to the parts that animated drawables are built from, with no
 * logic of its own. AnimatedFactoryImpl creates it with its shared util and backend provider, and
 * with a caching-backend factory that has captured a serial executor and a clock. It also passes
 * the UI-thread executor and the resources of the first context it receives.
 */
package exam.support;

import android.content.res.Resources;

import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds what the drawables of animated images are made from: the backend provider, the caching
 * backends' factory, the frame helpers, the executor that schedules frames and the resources.
 */
public class AnimatedDrawableFactoryImpl implements AnimatedDrawableFactory {
  public final AnimatedDrawableBackendProvider backendProvider;
  /**
   * Called once per animated drawable backend to wrap that backend in a CachingBackend.
   */
  public final AnimatedDrawableCachingBackendImplProvider cachingBackendFactory;
  public final AnimatedDrawableUtil animatedDrawableUtil;
  /**
   * When AnimatedFactoryImpl builds this object, this field receives the UI-thread immediate
   * executor.
   */
  public final ScheduledExecutorService scheduledExecutor;
  public final Resources resources;

  public AnimatedDrawableFactoryImpl(
      AnimatedDrawableBackendProvider backendProvider,
      AnimatedDrawableCachingBackendImplProvider cachingBackendFactory,
      AnimatedDrawableUtil animatedDrawableUtil,
      ScheduledExecutorService scheduledExecutor,
      Resources resources) {
    this.backendProvider = backendProvider;
    this.cachingBackendFactory = cachingBackendFactory;
    this.animatedDrawableUtil = animatedDrawableUtil;
    this.scheduledExecutor = scheduledExecutor;
    this.resources = resources;
  }
}
