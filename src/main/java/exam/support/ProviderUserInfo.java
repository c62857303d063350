package exam.support;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** One provider entry of a user account: a JSON object with the provider id and the user's profile there. */
public final class ProviderUserInfo extends JSONObject {
    public ProviderUserInfo(JSONObject source) {
        // Copies every top-level key of source. Nested JSON objects are shared with source, not
        // copied.
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            putField(key, source.opt(key));
        }
    }

    public String getProviderId() {
        // Returns null when the entry has no providerId.
        return optString("providerId", null);
    }

    public void setDisplayName(String displayName) {
        putField("displayName", displayName);
    }

    private void putField(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            // A JSONException, such as for a non-finite number, is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
    }
}
