package exam.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings read from the app's resources, and the kits' shared preferences.
 */
public final class CommonUtils {
    /** A boolean resource of that name, else the default. */
    public static boolean getBooleanSetting(Context context, String key, boolean defaultValue) {
        if (context != null) {
            // getIdentifier returns 0 when no bool resource has that name, which falls through to
            // the default.
            int id = context.getResources().getIdentifier(key, "bool", context.getPackageName());
            if (id > 0) {
                return context.getResources().getBoolean(id);
            }
        }
        return defaultValue;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // A fixed file name in private mode. Unlike getBooleanSetting, a null context throws here.
        return context.getSharedPreferences("com.crashlytics.prefs", Context.MODE_PRIVATE);
    }
}
