package exam.support;

import android.content.Context;

/**
 * Reads the app instance id from the instance id library when it is present, else null.
 */
public class InstanceIdProvider {
    public String getInstanceId(Context context) {
        try {
            // The class is looked up by name, so the library need not be on the classpath.
            Class<?> type = Class.forName("com.google.firebase.iid.FirebaseInstanceId");
            Object instance = type.getMethod("getInstance").invoke(null);
            return (String) type.getMethod("getId").invoke(instance);
        } catch (Exception e) {
            // A missing class or method, an exception from either call, or a non-String result all
            // give null.
            return null;
        }
    }
}
