/*
 * Broadcast receiver that checks each intent's data URI. When the URI names the services package,
 * it calls onUpdated and unregisters itself from the context given through setContext.
 */
package exam.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Waits for the Play services package to be (re)installed, tells its callback once and unregisters.
 */
public final class RegisteredReceiver extends BroadcastReceiver {
    public Context context;
    public final ResumeCallback callback;

    public RegisteredReceiver(ResumeCallback callback) {
        this.callback = callback;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // In a package URI of the form package:<name>, the name is the scheme-specific part; an
        // intent without data matches nothing.
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        if (Availability.SERVICES_PACKAGE.equals(packageName)) {
            callback.onUpdated();
            unregister();
        }
    }

    public final synchronized void unregister() {
        // Clearing the context after unregistering makes a second call do nothing, instead of
        // unregistering twice.
        if (context != null) {
            context.unregisterReceiver(this);
        }
        context = null;
    }
}
