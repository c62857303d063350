/*
 * Creates the objects needed to decode and draw animated images on first use and keeps each in a
 * field, so later calls to the same getter return the same object. getAnimatedDrawableFactory
 * collects the shared util and backend provider and wraps the background executor in a serial
 * executor. It then passes everything to buildAnimatedDrawableFactory, whose CachingBackend
 * provider captures those values. The cached fields are public, so assigning one directly changes
 * what the matching getter returns.
 */
package exam.support;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.facebook.common.executors.DefaultSerialExecutorService;
import com.facebook.common.executors.SerialExecutorService;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableOptions;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactory;
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactoryImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Lazily builds one image factory, frame helper, backend provider and drawable factory; each
 * getter creates its object on the first call and returns that same object afterwards.
 */
public class AnimatedFactoryImpl implements AnimatedFactory {
    /**
     * Read only by buildAnimatedImageFactory, which passes it on to the image factory.
     */
    public PlatformBitmapFactory platformBitmapFactory;

    public AnimatedDrawableBackendProvider animatedDrawableBackendProvider;
    /**
     * Its background-task executor is wrapped in a DefaultSerialExecutorService when the drawable
     * factory is first built.
     */
    public ExecutorSupplier executorSupplier;
    public AnimatedDrawableUtil animatedDrawableUtil;

    /**
     * Null until getAnimatedDrawableFactory first runs.
     */
    public AnimatedDrawableFactory animatedDrawableFactory;
    public AnimatedImageFactory animatedImageFactory;

    public AnimatedFactoryImpl(PlatformBitmapFactory platformBitmapFactory, ExecutorSupplier executorSupplier) {
        this.platformBitmapFactory = platformBitmapFactory;
        this.executorSupplier = executorSupplier;
    }

    @Override
    public AnimatedImageFactory getAnimatedImageFactory() {
        if (animatedImageFactory == null) {
            // buildAnimatedImageFactory returns a new object on every call, so this caching is
            // what makes the getter return a single instance.
            animatedImageFactory = buildAnimatedImageFactory();
        }
        return animatedImageFactory;
    }

    public final AnimatedDrawableBackendProvider getAnimatedDrawableBackendProvider() {
        if (animatedDrawableBackendProvider == null) {
            // Creating this provider does not create the util. The util is made only when a
            // backend is first requested, unless some other getter made it earlier.
            animatedDrawableBackendProvider = new AnimatedDrawableBackendProvider() {
                @Override
                public AnimatedDrawableBackend get(AnimatedImageResult spec, Rect bounds) {
                    // The util is fetched as each backend is made, so all backends share the
                    // factory's single util.
                    return new AnimatedDrawableBackendImpl(getAnimatedDrawableUtil(), spec, bounds, false);
                }
            };
        }
        return animatedDrawableBackendProvider;
    }

    public final AnimatedDrawableUtil getAnimatedDrawableUtil() {
        if (animatedDrawableUtil == null) {
            // Created on the first request from either backend provider or from the drawable
            // factory, and shared by all of them afterwards.
            animatedDrawableUtil = new AnimatedDrawableUtil();
        }
        return animatedDrawableUtil;
    }

    @Override
    public AnimatedDrawableFactory getAnimatedDrawableFactory(Context context) {
        // On the first call, context must not be null, because its activity service and resources
        // are read. The arguments are evaluated left to right, so the serial executor is made
        // first, then the util, then the backend provider.
        if (animatedDrawableFactory == null) {
            // Built from the first context passed in; later calls ignore their context and return
            // the cached factory.
            animatedDrawableFactory = buildAnimatedDrawableFactory(
                    new DefaultSerialExecutorService(executorSupplier.forBackgroundTasks()),
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                    getAnimatedDrawableUtil(),
                    getAnimatedDrawableBackendProvider(),
                    UiThreadImmediateExecutorService.getInstance(),
                    RealtimeSinceBootClock.get(),
                    context.getResources()
            );
        }
        return animatedDrawableFactory;
    }

    /**
     * Builds a drawable factory from explicit parts and does not cache it. Each call makes a new
     * caching-backend provider and passes it to createAnimatedDrawableFactory, so an override of
     * that method still receives these captured parts.
     */
    public final AnimatedDrawableFactory buildAnimatedDrawableFactory(
            final SerialExecutorService serialExecutorService,
            final ActivityManager activityManager,
            final AnimatedDrawableUtil animatedDrawableUtil,
            final AnimatedDrawableBackendProvider animatedDrawableBackendProvider,
            final ScheduledExecutorService backgroundExecutor,
            final MonotonicClock monotonicClock,
            final Resources res
    ) {
        // Every caching backend this factory creates shares the executor, activity manager, util and
        // clock captured here; only the backend and options differ per caching backend.
        return createAnimatedDrawableFactory(animatedDrawableBackendProvider, new AnimatedDrawableCachingBackendImplProvider() {
            @Override
            public CachingBackend get(AnimatedDrawableBackend backend, AnimatedDrawableOptions options) {
                return new CachingBackend(
                        serialExecutorService,
                        activityManager,
                        animatedDrawableUtil,
                        monotonicClock,
                        backend,
                        options);
            }
        }, animatedDrawableUtil, backgroundExecutor, res);
    }

    /**
     * Returns a new factory on every call; getAnimatedImageFactory is the caching entry point.
     */
    public final AnimatedImageFactory buildAnimatedImageFactory() {
        // A separate provider from getAnimatedDrawableBackendProvider, but its backends use the same shared util.
        AnimatedDrawableBackendProvider backendProvider = new AnimatedDrawableBackendProvider() {
            @Override
            public AnimatedDrawableBackend get(AnimatedImageResult spec, Rect bounds) {
                return new AnimatedDrawableBackendImpl(getAnimatedDrawableUtil(), spec, bounds, false);
            }
        };
        // The image factory receives this provider together with the bitmap factory given to the
        // constructor.
        return new AnimatedImageFactoryImpl(backendProvider, platformBitmapFactory);
    }

    /*
     * Override this method to change how the AnimatedDrawableFactory is created.
     */
    public AnimatedDrawableFactory createAnimatedDrawableFactory(AnimatedDrawableBackendProvider animatedDrawableBackendProvider, AnimatedDrawableCachingBackendImplProvider cachingBackendProvider, AnimatedDrawableUtil animatedDrawableUtil, ScheduledExecutorService backgroundExecutor, Resources res) {
        // By default, creation only stores the given parts in an AnimatedDrawableFactoryImpl. An
        // override can return another factory, and getAnimatedDrawableFactory still caches
        // whatever is returned.
        return new AnimatedDrawableFactoryImpl(animatedDrawableBackendProvider, cachingBackendProvider, animatedDrawableUtil, backgroundExecutor, res);
    }
}
