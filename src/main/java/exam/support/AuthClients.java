package exam.support;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The credentials client of the auth API, registered on an {@link ApiClient3} under {@link #CLIENT_KEY},
 * and the options it was built with.
 */
public final class AuthClients {
    public static final Api.ClientKey<CredentialsClient> CLIENT_KEY = new Api.ClientKey<>();

    /** The options of the credentials API: the session id the picker's log lines carry. */
    public static final class Client {
        public final String logSessionId;

        public Client(String logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    /** Client of the credentials service; that service is not on this device, so connecting reports SERVICE_MISSING. */
    public static final class CredentialsClient implements Api.Client {
        public final Client options;
        public boolean connected;

        public CredentialsClient(Client options) {
            this.options = options;
        }

        public final Client getDelegate() {
            return options;
        }

        @Override
        public final void connect(Api.ConnectCallbacks callbacks) {
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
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
}
