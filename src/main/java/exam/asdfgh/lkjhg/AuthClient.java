/*
 * Configures a ServiceClient for an auth service binding. It supplies the start action, the
 * service descriptor, a minimum APK version and an extras bundle for the service request. When the
 * binder arrives, it is turned into a same-process interface or into a remote proxy.
 */
package exam.asdfgh.lkjhg;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import exam.support.ApiClient3;
import exam.support.AuthApis;
import exam.support.AuthClientOptions;
import exam.support.IMeasurementService;
import exam.support.AuthServiceProxy;
import exam.support.ClientSettings;
import exam.support.ServiceClient;

public final class AuthClient extends ServiceClient {

    public final Bundle extras;

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        return this.extras;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean requiresSignIn() {
        ClientSettings settings = this.getClientSettings();
        // Sign-in is required only when an account name is set and at least one scope applies to
        // AuthApis.API; an empty name alone makes this false.
        return !TextUtils.isEmpty(settings.getAccountName()) && !settings.getApplicableScopes(AuthApis.API).isEmpty();
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
            // A same-process object of type IMeasurementService is returned as is; any other
            // binder, including one whose local interface is null, is wrapped in an
            // AuthServiceProxy.
            return localInterface instanceof IMeasurementService ? (IMeasurementService)localInterface : new AuthServiceProxy(binder);
        }
    }

    public AuthClient(Context context, Looper looper, ClientSettings settings, AuthClientOptions options,
                      ApiClient3.ConnectionCallbacks connectionCallbacks, ApiClient3.OnConnectionFailedListener failedListener) {
        super(context, looper, 16, settings, connectionCallbacks, failedListener);
        // options are not supported by this client
        if (options != null) {
            // The throw happens after the super constructor has already run.
            throw new NoSuchMethodError();
        }
        // The bundle starts empty and is handed out as the live object by getServiceRequestExtras,
        // so changes to extras reach later requests.
        this.extras = new Bundle();
    }
}
