/*
 * Turns each background-state callback into a message on the manager's handler, so the change is
 * handled on that handler's thread rather than the caller's; the boxed flag travels as the message
 * object.
 */
package exam.support;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * Passes the app's background state to the manager's handler (message 1).
 */
public final class ForegroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public final GoogleApiManager manager;

    public ForegroundListener(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        android.os.Handler handler = GoogleApiManager.getHandler(manager);
        handler.sendMessage(handler.obtainMessage(1, background));
    }
}
