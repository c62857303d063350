package exam.support;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Client of the common Play services service. That service is not on this device, so a connection
 * attempt reports SERVICE_MISSING.
 */
public final class CommonClient implements Api.Client {
    public boolean connected;
    public String defaultAccount;

    @Override
    public final void connect(Api.ConnectCallbacks callbacks) {
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    public final void clearDefaultAccount() {
        defaultAccount = null;
    }

    @Override
    public final void disconnect() {
        connected = false;
    }

    @Override
    public final boolean isConnected() {
        return connected;
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final boolean providesSignIn() {
        return false;
    }

    @Override
    public final Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign-in client");
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("connected=").println(connected);
    }
}
