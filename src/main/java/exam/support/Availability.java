/*
 * Answers questions about Play services through the package manager and
 * GoogleApiAvailabilityLight, from one shared instance. isUpdating counts the updating code as
 * such, and the missing code only while an install session for the services package is open.
 * registerUpdateReceiver listens for added packages and runs the callback at once when the package
 * is already present.
 */
package exam.support;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Availability of Play services on the device.
 */
public class Availability {
    public static final String SERVICES_PACKAGE = "com.google.android.gms";
    private static final Availability INSTANCE = new Availability();

    public static Availability getInstance() {
        return INSTANCE;
    }

    /** Whether the error may come from Play services being updated right now. */
    public boolean isUpdating(Context context, int errorCode) {
        if (errorCode == ConnectionResult.SERVICE_UPDATING) {
            return true;
        }
        if (errorCode == ConnectionResult.SERVICE_MISSING) {
            try {
                // A missing service counts as updating when any installer session names the
                // services package; a runtime error from the installer reads as not updating.
                return context.getPackageManager().getPackageInstaller().getAllSessions().stream()
                        .anyMatch(session -> SERVICES_PACKAGE.equals(session.getAppPackageName()));
            } catch (RuntimeException e) {
                return false;
            }
        }
        return false;
    }

    /** Registers callback to run when Play services is installed again; null if it is installed. */
    public RegisteredReceiver registerUpdateReceiver(Context context, ResumeCallback callback) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        RegisteredReceiver receiver = new RegisteredReceiver(callback);
        // Registering before the check means an install landing during the check still reaches the
        // receiver; when the package is already there the receiver is removed and null returned.
        context.registerReceiver(receiver, filter);
        receiver.setContext(context);
        if (isInstalled(context)) {
            callback.onUpdated();
            receiver.unregister();
            return null;
        }
        return receiver;
    }

    public String getErrorString(int errorCode) {
        return GoogleApiAvailabilityLight.getInstance().getErrorString(errorCode);
    }

    /** Whether the user can resolve the failure by its resolution. */
    public boolean isUserResolvable(Context context, ConnectionResult result, int requestCode) {
        return result.hasResolution();
    }

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minVersion);
    }

    private static boolean isInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // return means it is installed.
            context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
