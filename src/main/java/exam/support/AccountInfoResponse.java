/*
 * Parses the account-info JSON into a list of UserAccountInfo. fromJson fills users and returns
 * this same object. Each element of the "users" array is parsed by its own UserAccountInfo.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account-info answer of the auth service: the users it found, in the order sent.
 */
public final class AccountInfoResponse implements JsonParseable {
    public static final String TAG = "AccountInfoResponse";

    /**
     * Null until fromJson succeeds.
     */
    public List<UserAccountInfo> users;

    public final List<UserAccountInfo> getUsers() {
        return users;
    }

    @Override
    public final JsonParseable fromJson(String s) throws ResponseParseException {
        try {
            // optJSONArray gives null when "users" is missing or not an array, and the loop guard
            // then leaves the list empty.
            JSONArray array = new JSONObject(s).optJSONArray("users");
            List<UserAccountInfo> list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                UserAccountInfo user = new UserAccountInfo();
                // Each element is turned back into text and parsed again by
                // UserAccountInfo.fromJson; any exception from that call goes straight to the
                // caller.
                user.fromJson(array.getJSONObject(i).toString());
                list.add(user);
            }
            // users is assigned only after every element has parsed, so a failure leaves the
            // earlier value.
            this.users = list;
            return this;
        } catch (JSONException | NullPointerException ex) {
            // Malformed JSON or a null input becomes one ResponseParseException carrying the tag
            // and the input text.
            throw ParseErrors.wrap(ex, TAG, s);
        }
    }
}
