/*
 * Caches one SharedPreferences entry. On its first call, get reads the entry from the helper's
 * preferences, picking the typed getter by the runtime type of the default value. set writes
 * through an editor and updates the cache at once. A Bundle is stored as a JSON string through
 * toJson and read back through toBundle.
 */
package exam.support;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * One value in the measurement preferences, read once and cached; a Bundle is kept as JSON.
 */
public final class PreferenceValue<T> {
    public final PreferencesHelper helper;
    public final String key;
    public final T defaultValue;
    public boolean loaded;
    public T value;

    public PreferenceValue(PreferencesHelper helper, String key, T defaultValue) {
        this.helper = helper;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public final T get() {
        // The read happens once per instance, so later writes made by other code are not seen.
        if (!loaded) {
            loaded = true;
            SharedPreferences prefs = helper.getPreferences();
            // A missing key yields the default; a null default sends any stored value to the
            // string branch.
            if (!prefs.contains(key)) {
                value = defaultValue;
            } else if (defaultValue instanceof Long) {
                value = (T) Long.valueOf(prefs.getLong(key, 0L));
            } else if (defaultValue instanceof Boolean) {
                value = (T) Boolean.valueOf(prefs.getBoolean(key, false));
            } else if (defaultValue instanceof Bundle) {
                value = (T) toBundle(prefs.getString(key, null));
            } else {
                value = (T) prefs.getString(key, null);
            }
        }
        return value;
    }

    public final void set(T newValue) {
        SharedPreferences.Editor editor = helper.getPreferences().edit();
        // A null removes the key; get then returns the cached null rather than the default.
        if (newValue == null) {
            editor.remove(key);
        } else if (newValue instanceof Long) {
            editor.putLong(key, (Long) newValue);
        } else if (newValue instanceof Boolean) {
            editor.putBoolean(key, (Boolean) newValue);
        } else if (newValue instanceof Bundle) {
            editor.putString(key, toJson((Bundle) newValue));
        } else {
            editor.putString(key, newValue.toString());
        }
        // apply writes to disk in the background, so the cache update below is what makes the
        // value visible at once.
        editor.apply();
        value = newValue;
        loaded = true;
    }

    public static String toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String k : bundle.keySet()) {
            Object v = bundle.get(k);
            // Only String, Long and Double are kept, and an Integer or Boolean is dropped;
            // JSONObject.put rejects NaN and infinite doubles, which the catch also drops.
            if (v instanceof String || v instanceof Long || v instanceof Double) {
                try {
                    json.put(k, v);
                } catch (JSONException e) {
                    // skipped like any other value JSON can't take
                }
            }
        }
        return json.toString();
    }

    public static Bundle toBundle(String text) {
        Bundle bundle = new Bundle();
        if (text == null) {
            return bundle;
        }
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                Object v = json.get(k);
                // For example, {"s":"x","n":5,"d":1.5,"b":true} gives string s, long n=5 and
                // double d=1.5, while b is dropped.
                if (v instanceof String) {
                    bundle.putString(k, (String) v);
                } else if (v instanceof Integer || v instanceof Long) {
                    bundle.putLong(k, ((Number) v).longValue());
                } else if (v instanceof Number) {
                    bundle.putDouble(k, ((Number) v).doubleValue());
                }
            }
        } catch (JSONException e) {
            // Malformed text gives an empty Bundle, not the keys read before the error.
            return new Bundle();
        }
        return bundle;
    }
}
