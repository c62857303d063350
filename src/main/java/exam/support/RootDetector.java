package exam.support;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Tells whether the device looks rooted: a test-keys build or an su binary / superuser app.
 */
public class RootDetector {
    public boolean isRooted(Context context) {
        // Build.TAGS may be null, so it is checked before contains.
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // Only these two paths are probed.
        return new File("/system/app/Superuser.apk").exists() || new File("/system/xbin/su").exists();
    }
}
