package exam.support;

import android.content.Context;

/** Schedules the uploads of the event store, by the given config and clock. */
public class ClientModule {
    public final Context context;
    public final SettingsProvider eventStore;
    public final ClientProvider config;
    public final TokenProvider clock;

    /**
     * All four values are held as given; none is checked.
     */
    public ClientModule(Context context, SettingsProvider eventStore, ClientProvider config, TokenProvider clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
        this.clock = clock;
    }
}
