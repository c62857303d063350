/*
 * Wraps a Context to answer permission and package questions. Permission checks, labels and info
 * lookups pass straight to the Context or its PackageManager, and NameNotFoundException reaches
 * the caller unchanged. isPackageOfUid and isCallerInstantApp combine platform-version checks with
 * the uid of the current Binder caller.
 */
package exam.support;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.InstantApps;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public class PermissionChecker3 {
    public final Context context;

    public PermissionChecker3(Context context) {
        this.context = context;
    }

    public int checkSelfPermission(String permission) {
        // Checks the calling process during an IPC and this app otherwise, as
        // Context.checkCallingOrSelfPermission does.
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPermission(String permission, String packageName) {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Makes two PackageManager calls: it resolves the ApplicationInfo with no flags, then
        // reads that app's label. An unknown package throws NameNotFoundException.
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(packageName, 0)
        );
    }

    // @param flags 可在PackageManager.getApplicationInfo方法的描述里找到更多实现
    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    // @param flags 可在PackageManager.getPackageInfo方法的描述里找到更多实现
    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String packageName) {
        // From API 19 on, AppOpsManager.checkPackage verifies the uid-package pair and throws
        // SecurityException on a mismatch, which this method turns into false.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager == null) {
                    // A missing AppOps service raises NullPointerException rather than returning
                    // false, because only SecurityException is caught.
                    throw new NullPointerException(
                            "context.getSystemService(Context.APP_OPS_SERVICE) is null"
                    );
                } else {
                    appOpsManager.checkPackage(uid, packageName);
                    return true;
                }
            } catch (SecurityException ignored) {
                return false;
            }
        } else {
            // Older platforms list every package that shares the uid. A null package name or a
            // null list yields false.
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packages != null) {
                for (String s : packages) {
                    if (packageName.equals(s)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
    public boolean isCallerInstantApp() {
        // When the caller is this process itself, the answer is this app's own instant-app status.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantApps.isInstantApp(context);
        }
        // Other callers are resolved from uid to package name only on O and later. Before O, or
        // when no name is found, the result is false.
        if (PlatformVersion.isAtLeastO()) {
            String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (instantAppPackageName != null) {
                return context.getPackageManager().isInstantApp(instantAppPackageName);
            }
        }
        return false;
    }
}
