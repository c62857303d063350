package exam.support;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** Holds the bound remote service that timed remote tasks call. */
public class RemoteServiceHolder {
    public final Clock clock;
    public ClientCoreService service;
    public boolean stopped;
    public boolean hasError;

    public RemoteServiceHolder(ClientCoreService service) {
        this.clock = DefaultClock.getInstance();
        this.service = service;
    }

    public static ClientCoreService getService(RemoteServiceHolder holder) {
        return holder.service;
    }

    public static boolean isStopped(RemoteServiceHolder holder) {
        return holder.stopped;
    }

    /** Logs a failed call; a fatal error stops the holder from running further tasks. */
    public static void handleError(RemoteServiceHolder holder, Exception error, boolean fatal, boolean report) {
        holder.stopped |= fatal;
        if (fatal) {
            Log.w("FA", "Data collection startup failed. No data will be collected.", error);
            return;
        }
        holder.hasError |= report;
        Log.w("FA", "Error with data collection. Data lost.", error);
    }
}
