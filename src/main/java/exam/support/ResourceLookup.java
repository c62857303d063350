package exam.support;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks up string resources by name.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    /** The string resource {@code name} of the package, or null when it has none. */
    public static String getString(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }

    /** The package whose resources are looked up by default: the app's own. */
    public static String resolvePackageName(Context context) {
        return context.getPackageName();
    }
}
