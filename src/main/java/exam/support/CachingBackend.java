/*
 * Wraps an animated image backend and carries the serial executor, activity manager, frame helper,
 * clock and options that caching its frames needs. Methods not overridden here come from the
 * delegating base class. When the image is given new bounds, the rescaled delegate is wrapped
 * again, so the caching parts stay with whichever backend the new size produces.
 */
package exam.support;

import android.app.ActivityManager;
import android.graphics.Rect;

import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.time.MonotonicClock;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableOptions;
import com.facebook.imagepipeline.animated.base.DelegatingAnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

/**
 * The backend of an animated image together with what caching its frames needs: the serial
 * executor, the activity manager, the frame helpers, the clock and the drawable options.
 */
public class CachingBackend extends DelegatingAnimatedDrawableBackend {
  public final SerialExecutorService executorService;
  public final ActivityManager activityManager;
  public final AnimatedDrawableUtil animatedDrawableUtil;
  public final MonotonicClock monotonicClock;
  public final AnimatedDrawableOptions options;

  public CachingBackend(
      SerialExecutorService executorService,
      ActivityManager activityManager,
      AnimatedDrawableUtil animatedDrawableUtil,
      MonotonicClock monotonicClock,
      AnimatedDrawableBackend animatedDrawableBackend,
      AnimatedDrawableOptions options) {
    // The base class keeps the wrapped backend, which getDelegate returns in forNewBounds.
    super(animatedDrawableBackend);
    this.executorService = executorService;
    this.activityManager = activityManager;
    this.animatedDrawableUtil = animatedDrawableUtil;
    this.monotonicClock = monotonicClock;
    this.options = options;
  }

  @Override
  public AnimatedDrawableBackend forNewBounds(Rect bounds) {
    AnimatedDrawableBackend newBackend = getDelegate().forNewBounds(bounds);
    // If the delegate returns itself for the new bounds, nothing changed, so this wrapper is
    // reused instead of a new one being built.
    if (newBackend == getDelegate()) {
      return this;
    }
    // Otherwise the new delegate gets a fresh wrapper holding the very same executor, manager,
    // helper, clock and options, so both wrappers share them.
    return new CachingBackend(
        executorService, activityManager, animatedDrawableUtil, monotonicClock, newBackend, options);
  }
}
