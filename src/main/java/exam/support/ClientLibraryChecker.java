/*
 * Memoizes Play services availability codes per minimum version, so the availability check runs
 * once per version.
 */
package exam.support;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * Asks Play services availability once per minimum version and remembers the answer.
 */
public final class ClientLibraryChecker {
    public final SparseIntArray cache = new SparseIntArray();
    public final Availability availability;

    public ClientLibraryChecker(Availability availability) {
        this.availability = availability;
    }

    public final int getAvailabilityCode(Context context, int minVersion) {
        // -1 marks a missing entry, so a real result of -1 is stored but asked again each time; a
        // cached code ignores the context passed.
        int code = cache.get(minVersion, -1);
        if (code == -1) {
            code = availability.isGooglePlayServicesAvailable(context, minVersion);
            cache.put(minVersion, code);
        }
        return code;
    }
}
