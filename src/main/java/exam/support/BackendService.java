package exam.support;

import android.content.Context;

import java.util.concurrent.Executor;

/** Uploads stored events to their backends, with the parts it is built from. */
public class BackendService {
    public final Context context;
    public final ConfigStore backends;
    public final SettingsProvider eventStore;
    public final ClientModule scheduler;
    public final Executor executor;
    public final EventPublisher guard;
    public final TokenProvider wallClock;
    public final TokenProvider uptimeClock;
    public final ServiceRegistry metrics;

    /**
     * Only stores its parts; nothing is checked or started here. wallClock and uptimeClock share a
     * type, so passing them in swapped order still compiles.
     */
    public BackendService(Context context, ConfigStore backends, SettingsProvider eventStore, ClientModule scheduler,
            Executor executor, EventPublisher guard, TokenProvider wallClock, TokenProvider uptimeClock,
            ServiceRegistry metrics) {
        this.context = context;
        this.backends = backends;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.metrics = metrics;
    }
}
