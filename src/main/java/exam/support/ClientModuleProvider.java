package exam.support;

import android.content.Context;

/** Builds the upload scheduler. */
public final class ClientModuleProvider {
    public static ClientModule provideClientModule(Context context, SettingsProvider eventStore, ClientProvider config,
            TokenProvider clock) {
        // A new scheduler is built on each call; nothing is cached.
        return new ClientModule(context, eventStore, config, clock);
    }
}
