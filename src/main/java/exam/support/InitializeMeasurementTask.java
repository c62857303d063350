/*
 * Task that connects a measurement client for the given context and then sends it initialization
 * parameters. Name, origin and app id are forwarded only when the holder accepts the name and
 * origin; otherwise all three are null. If no service is available after connecting, it logs a
 * warning and stops. Any exception along the way goes to the holder's error handler instead of
 * propagating.
 */
package exam.support;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

public final class InitializeMeasurementTask extends TimedRemoteTask {
    public final RemoteServiceHolder service;
    public final String name;
    public final String origin;
    public final Context context;
    public final Bundle params;

    public InitializeMeasurementTask(RemoteServiceHolder service, String name, String origin, Context context, Bundle params) {
        super(service, true);
        this.service = service;
        this.name = name;
        this.origin = origin;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void execute() {
        try {
            String validName;
            String validOrigin;
            String appId;
            // Name, origin and app id travel together: either all three come from the holder or
            // all three are null.
            if (RemoteServiceHolder.isValid(this.service, this.name, this.origin)) {
                validOrigin = this.origin;
                validName = this.name;
                appId = RemoteServiceHolder.getAppId(this.service);
            } else {
                appId = null;
                validName = null;
                validOrigin = null;
            }
            Preconditions2.checkNotNull(this.context);
            RemoteServiceHolder sdk = this.service;
            // The connect result is stored in the holder, and the check below reads the service
            // back through that holder.
            RemoteServiceHolder.setMeasurementClient(sdk, sdk.connect(this.context, true));
            if (RemoteServiceHolder.getService(this.service) == null) {
                Log.w(RemoteServiceHolder.getAppId(this.service), "Failed to connect to measurement client.");
                return;
            }
            // Local and remote versions of the same dynamite module are compared. The larger one
            // is sent, and the flag records whether the local one is newer. For example, local 5
            // and remote 3 give 5 and true.
            int primaryVersion = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int secondaryVersion = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int max = Math.max(primaryVersion, secondaryVersion);
            InitializationParams initParams = new InitializationParams(74029L, max, secondaryVersion < primaryVersion, appId, validName, validOrigin, this.params, ContextInfo.create(this.context));
            // startTimeMillis comes from the TimedRemoteTask base class.
            Preconditions2.checkNotNull(RemoteServiceHolder.getService(this.service)).initialize(ObjectWrapper.wrap(this.context), initParams, startTimeMillis);
        } catch (Exception e) {
            // Catches every Exception from connecting or initializing, including failed null
            // checks.
            RemoteServiceHolder.handleError(this.service, e, true, false);
        }
    }
}
