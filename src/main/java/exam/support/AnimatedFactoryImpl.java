package exam.support;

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
    public EncodedCacheProvider platformBitmapFactory;

    public AnimatedDrawableBackendProvider tileFactory;
    public ExecutorSupplier executorSupplier;
    public AnimatedDrawableUtil pool;

    public AnimatedDrawableFactory manager;
    public AnimatedImageFactory loader;

    public AnimatedFactoryImpl(EncodedCacheProvider platformBitmapFactory, ExecutorSupplier executorSupplier) {
        this.platformBitmapFactory = platformBitmapFactory;
        this.executorSupplier = executorSupplier;
    }

    @Override
    public AnimatedImageFactory getAnimatedImageFactory() {
        if (loader == null) {
            loader = createLoader();
        }
        return loader;
    }

    public final AnimatedDrawableBackendProvider getTileFactory() {
        if (tileFactory == null) {
            tileFactory = new AnimatedDrawableBackendProvider() {
                @Override
                public AnimatedDrawableBackend get(AnimatedImageResult spec, Rect drawArea) {
                    // The pool is fetched as each tile is made, so all tiles share the factory's
                    // single pool.
                    return new AnimatedDrawableBackendImpl(getPool(), spec, drawArea, false);
                }
            };
        }
        return tileFactory;
    }

    public final AnimatedDrawableUtil getPool() {
        if (pool == null) {
            pool = new AnimatedDrawableUtil();
        }
        return pool;
    }

    @Override
    public AnimatedDrawableFactory getAnimatedDrawableFactory(Context context) {
        if (manager == null) {
            // Built from the first context passed in; later calls ignore their context and return
            // the cached factory.
            manager = buildManager(
                    new DefaultSerialExecutorService(executorSupplier.forBackgroundTasks()),
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                    getPool(),
                    getTileFactory(),
                    UiThreadImmediateExecutorService.getInstance(),
                    RealtimeSinceBootClock.get(),
                    context.getResources()
            );
        }
        return manager;
    }

    public final AnimatedDrawableFactory buildManager(
            final SerialExecutorService serialExecutorService,
            final ActivityManager activityManager,
            final AnimatedDrawableUtil pool,
            final AnimatedDrawableBackendProvider tileFactory,
            final ScheduledExecutorService backgroundExecutor,
            final MonotonicClock monotonicClock,
            final Resources res
    ) {
        // Every caching backend this factory creates shares the executor, activity manager, pool and
        // clock captured here; only the frame and schedule differ per backend.
        return instantiate(tileFactory, new AnimatedDrawableCachingBackendImplProvider() {
            @Override
            public CachingBackend get(AnimatedDrawableBackend frame, AnimatedDrawableOptions schedule) {
                return new CachingBackend(
                        serialExecutorService,
                        activityManager,
                        pool,
                        monotonicClock,
                        frame,
                        schedule);
            }
        }, pool, backgroundExecutor, res);
    }

    /**
     * Returns a new factory on every call; getAnimatedImageFactory is the caching entry point.
     */
    public final AnimatedImageFactory createLoader() {
        // A separate factory from getTileFactory, but its tiles draw from the same shared pool.
        AnimatedDrawableBackendProvider loadTileFactory = new AnimatedDrawableBackendProvider() {
            @Override
            public AnimatedDrawableBackend get(AnimatedImageResult spec, Rect gridSpec) {
                return new AnimatedDrawableBackendImpl(getPool(), spec, gridSpec, false);
            }
        };
        return new AnimatedImageFactoryImpl(loadTileFactory, platformBitmapFactory);
    }

    /*
     * Override this method to change how the AnimatedDrawableFactory is created.
     */
    public AnimatedDrawableFactory instantiate(AnimatedDrawableBackendProvider tileFactory, AnimatedDrawableCachingBackendImplProvider cachingBackendProvider, AnimatedDrawableUtil pool, ScheduledExecutorService backgroundExecutor, Resources res) {
        return new AnimatedDrawableFactoryImpl(tileFactory, cachingBackendProvider, pool, backgroundExecutor, res);
    }
}
