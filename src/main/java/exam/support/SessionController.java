package exam.support;

import android.os.Bundle;

/**
 * Keeps the current screen session, the pending reset of it, and tells the service's listener
 * when the session changes.
 */
public class SessionController {
    public final Host service;
    public SessionInfo current;
    public SessionInfo previous;
    public long lastChange;
    public Bundle lastViewParams;
    public Runnable resetTask;

    public SessionController(Host service) {
        this.service = service;
    }

    public static void applySession(SessionController owner, SessionInfo session, boolean notify, long timestamp) {
        // current and lastChange change together under the owner's lock.
        synchronized (owner) {
            owner.current = session;
            owner.lastChange = timestamp;
        }
        // The listener is called outside the lock and gets the session passed in, not a re-read of
        // current.
        if (notify) {
            owner.service.getListener().onUpdate(session);
        }
    }

    public static void performSwitch(SessionController owner, Bundle params, SessionInfo session, SessionInfo previous,
            long timestamp) {
        // The screen-view params name the screen left ("_pn", "_pc", "_pi") beside the new one.
        if (params != null && previous != null) {
            params.putString("_pn", previous.sessionName);
            params.putString("_pc", previous.campaign);
            params.putLong("_pi", previous.sessionId);
        }
        // Both are stored even when null.
        owner.previous = previous;
        owner.lastViewParams = params;
        // A switch always notifies the listener.
        applySession(owner, session, true, timestamp);
    }

    public interface Host {
        Listener getListener();
    }

    public interface Listener {
        void onUpdate(SessionInfo session);
    }
}
