/*
 * Connects to a service in the Play services package by binding to it. connect builds an intent
 * from the subclass's action, limited to that package. It reports SERVICE_MISSING when the service
 * cannot be resolved or bound; otherwise it keeps the connection. When the binder arrives,
 * createServiceInterface turns it into the service and success is reported. isConnected is true
 * only while that service is held; disconnect unbinds and clears it.
 */
package exam.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * A client bound to a service of the Play services process: it binds with the service's start
 * action and reads the binder through {@link #createServiceInterface}. Where no such service is
 * installed, connecting reports SERVICE_MISSING.
 */
public abstract class ServiceClient implements Api.Client {
    /**
     * Package every bind intent is restricted to.
     */
    public static final String GMS_PACKAGE = "com.google.android.gms";

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings clientSettings;
    public final ApiClient3.ConnectionCallbacks connectionCallbacks;
    public final ApiClient3.OnConnectionFailedListener failedListener;
    /**
     * Set only by the connection callbacks and by disconnect; isConnected reads it.
     */
    public IInterface service;
    /**
     * Held only after bindService succeeds, so disconnect never unbinds a connection that was
     * never bound.
     */
    public ServiceConnection connection;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
                         ApiClient3.ConnectionCallbacks connectionCallbacks, ApiClient3.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientSettings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
    }

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    public abstract IInterface createServiceInterface(IBinder binder);

    /**
     * Returns a new empty bundle on each call; subclasses add extras.
     */
    public Bundle getServiceRequestExtras() {
        return new Bundle();
    }

    public int getMinApkVersion() {
        // Defaults to the version code the client library was built against.
        return GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    public final ClientSettings getClientSettings() {
        return clientSettings;
    }

    @Override
    public void connect(final Api.ConnectCallbacks callbacks) {
        // Limiting the intent to the one package means only that package's service can answer the
        // bind.
        Intent intent = new Intent(getStartServiceAction()).setPackage(GMS_PACKAGE);
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Runs on the main thread once bound; the service is set before success is
                // reported, so callbacks already see isConnected as true.
                service = createServiceInterface(binder);
                callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only clears the service; the connection stays bound, so the system can reconnect
                // and call onServiceConnected again.
                service = null;
            }
        };
        // resolveService is checked first, so bindService is never tried for an action no
        // installed service handles.
        if (context.getPackageManager().resolveService(intent, 0) == null
                || !context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            // A failure is reported through the same callback as success, without throwing.
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            return;
        }
        connection = serviceConnection;
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            context.unbindService(connection);
            // Cleared so a second disconnect does not unbind twice.
            connection = null;
        }
        service = null;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        // Always throws, in line with providesSignIn returning false.
        throw new UnsupportedOperationException("Not a sign-in client");
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Dumps only the connection state, one line under the given prefix.
        writer.append(prefix).append("connected=").println(isConnected());
    }
}
