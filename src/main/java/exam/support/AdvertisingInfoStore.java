package exam.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the advertising info kept in the app's preferences; no ad service is asked.
 */
public class AdvertisingInfoStore {
    public final SharedPreferences prefs;

    public AdvertisingInfoStore(Context context) {
        // MODE_PRIVATE: only this app can read the file.
        this.prefs = context.getSharedPreferences("advertising_info", Context.MODE_PRIVATE);
    }

    /** Null when no advertising id is stored. */
    public AdvertisingInfo load() {
        String id = prefs.getString("advertising_id", null);
        if (id == null) {
            return null;
        }
        // A stored id without a limit flag reads as tracking not limited (false).
        return new AdvertisingInfo(id, prefs.getBoolean("limit_ad_tracking_enabled", false));
    }
}
