/*
 * Looks up a string resource by name through Resources.getIdentifier, in the given package or else
 * the context's own, and returns null when it cannot be found.
 */
package exam.support;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Reads string resources by name, from the app's package unless another is given.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String getDefaultResourcePackage(Context context) {
        return context.getPackageName();
    }

    public static String getString(String name, Resources resources, String resourcePackage) {
        // getIdentifier returns 0 when no string of that name exists in the package; that case and
        // a NotFoundException both yield null.
        int id = resources.getIdentifier(name, "string", resourcePackage);
        if (id != 0) {
            try {
                return resources.getString(id);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
        return null;
    }

    public static String getStringResource(Context context, String name, String resourcePackage) {
        Preconditions2.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty package falls back to the context's package name.
        if (TextUtils.isEmpty(resourcePackage)) {
            resourcePackage = getDefaultResourcePackage(context);
        }
        return getString(name, resources, resourcePackage);
    }
}
