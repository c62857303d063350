package exam.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Lazily builds one loader, tile pool, tile factory and decoder; each getter creates its object on
 * the first call and returns that same object afterwards.
 */
public class ComponentFactory3 implements ComponentProvider {
    public EncodedCacheProvider scheduler;

    public TileFactory tileFactory;
    public SourceSettings settings;
    public TilePool pool;

    public ImageDecoder manager;
    public DataFetcher loader;

    public ComponentFactory3(EncodedCacheProvider scheduler, SourceSettings settings) {
        this.scheduler = scheduler;
        this.settings = settings;
    }

    @Override
    public DataFetcher getLoader() {
        if (loader == null) {
            loader = createLoader();
        }
        return loader;
    }

    public final TileFactory getTileFactory() {
        if (tileFactory == null) {
            tileFactory = new TileFactory() {
                @Override
                public Tile createTile(TileSpec spec, Rect drawArea) {
                    // The pool is fetched as each tile is made, so all tiles share the factory's
                    // single pool.
                    return new PooledTile(getPool(), spec, drawArea);
                }
            };
        }
        return tileFactory;
    }

    public final TilePool getPool() {
        if (pool == null) {
            pool = new TilePool();
        }
        return pool;
    }

    @Override
    public ImageDecoder provideManager(Context context) {
        if (manager == null) {
            // Built from the first context passed in; later calls ignore their context and return
            // the cached decoder.
            manager = buildManager(
                    new SourceDecoderConfig(settings.getSource()),
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
                    getPool(),
                    getTileFactory(),
                    ExecutorSupplier.getScheduledExecutor(),
                    SessionListeners.getInstance(),
                    context.getResources()
            );
        }
        return manager;
    }

    public final ImageDecoder buildManager(
            final DecoderConfig config,
            final ActivityManager activityManager,
            final TilePool pool,
            final TileFactory tileFactory,
            final ScheduledExecutorService backgroundExecutor,
            final SessionListener endSessionListener,
            final Resources res
    ) {
        // Every session this decoder creates shares the config, activity manager, pool and
        // listener captured here; only the frame and schedule differ per session.
        return instantiate(tileFactory, new SessionFactory() {
            @Override
            public Session createSession(Tile frame, Schedule schedule) {
                return new Session(
                        config,
                        activityManager,
                        pool,
                        endSessionListener,
                        frame,
                        schedule);
            }
        }, pool, backgroundExecutor, res);
    }

    /**
     * Returns a new fetcher on every call; getLoader is the caching entry point.
     */
    public final DataFetcher createLoader() {
        // A separate factory from getTileFactory, but its tiles draw from the same shared pool.
        TileFactory loadTileFactory = new TileFactory() {
            @Override
            public Tile createTile(TileSpec spec, Rect gridSpec) {
                return new PooledTile(getPool(), spec, gridSpec);
            }
        };
        DataFetcher loader = new TiledDataFetcher(loadTileFactory, scheduler);
        return loader;
    }

    /*
     * Override this method to change how the ImageDecoder is created.
     */
    public ImageDecoder instantiate(TileFactory tileFactory, SessionFactory sessionFactory, TilePool pool, ScheduledExecutorService backgroundExecutor, Resources res) {
        return new TiledImageDecoder(tileFactory, sessionFactory, pool, backgroundExecutor, res);
    }
}
