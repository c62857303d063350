/*
 * Holds the arguments of a session switch so that the switch can run later as a Runnable. The
 * constructor stores the controller, the bundle, both session infos and a time, and run passes
 * them unchanged to the static SessionController.performSwitch.
 */
package exam.support;

import android.os.Bundle;

public final class DeferredSwitchTask implements Runnable {
    public final SessionController manager;
    public final SessionInfo sessionInfo;
    public final long time;
    public final SessionInfo otherSessionInfo;
    public final Bundle bundle;

    public DeferredSwitchTask(SessionController userSessionManager, Bundle bundle, SessionInfo sessionInfo, SessionInfo otherSessionInfo, long time) {
        this.manager = userSessionManager;
        this.bundle = bundle;
        this.sessionInfo = sessionInfo;
        this.otherSessionInfo = otherSessionInfo;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SessionController.performSwitch(this.manager, this.bundle, this.sessionInfo, this.otherSessionInfo, this.time);
    }
}
