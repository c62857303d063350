package exam.support;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The provider entries of a user account, one JSON object each. */
public final class ProviderUserInfoList {
    public final List<JSONObject> items;

    public ProviderUserInfoList(List<JSONObject> items) {
        // The list is kept as given, not copied.
        this.items = items;
    }

    /** Null or empty input gives an empty list; entries that aren't objects are skipped. */
    public static ProviderUserInfoList fromJsonArray(JSONArray array) {
        List<JSONObject> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for non-object entries, which are skipped. Indexes in
                // items may therefore differ from the array's.
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(new ProviderUserInfo(item));
                }
            }
        }
        return new ProviderUserInfoList(items);
    }

    public List<JSONObject> getItems() {
        return items;
    }
}
