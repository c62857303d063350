/*
 * Forwards a density-specific value lookup to Resources.getValueForDensity, which fills the given
 * TypedValue for that id.
 */
package exam.support;

import android.content.res.Resources;
import android.util.TypedValue;

public class DensityResources {
    public static void getValueForDensity(Resources res, int id,
                                          int density, TypedValue outValue, boolean resolveRefs) {
        res.getValueForDensity(id, density, outValue, resolveRefs);
    }
}
