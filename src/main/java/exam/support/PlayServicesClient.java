package exam.support;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Client of a Play services service. Unless a client says otherwise, its service is not on this
 * device, so a connection attempt reports SERVICE_MISSING.
 */
public abstract class PlayServicesClient implements Api.Client {
    public boolean connected;

    @Override
    public void connect(Api.ConnectCallbacks callbacks) {
        // Always reports SERVICE_MISSING and never sets connected. A client that reaches a real
        // service must override this.
        callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    @Override
    public final void disconnect() {
        // Only clears the flag; nothing else is released here.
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
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        // Throws whenever called, so a client overriding providesSignIn to return true must
        // override this too.
        throw new UnsupportedOperationException("Not a sign-in client");
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Prints the prefix followed by, e.g., "connected=false".
        writer.append(prefix).append("connected=").println(connected);
    }
}
