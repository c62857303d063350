/*
 * Holds an account record parsed from a JSON response: fromJson fills this same instance and
 * returns it, and the getters read the stored fields. The credential and the new-user flag are not
 * read from the JSON and come only through their setters.
 */
package exam.support;

import com.google.firebase.auth.zze;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserAccountInfo implements JsonParseable {

    public static final String TAG = "ci3";

    public String email;

    public String passwordHash;

    public Boolean emailVerified;

    public String displayName;

    public String photoUrl;

    public ProviderUserInfoList providerUserInfo;

    public String idToken;
    public String localId;

    public String refreshToken;

    public long expiresIn;

    public Boolean isNewUser;
    public zze credential;
    public long lastLoginAt;
    public long createdAt;
    public List mfaInfo;

    public final long getLastSignInTimestamp() {
        return lastLoginAt;
    }

    public final long getCreationTimestamp() {
        return createdAt;
    }

    /**
     * A null flag counts as false.
     */
    public final boolean isNewUser() {
        return Boolean.TRUE.equals(isNewUser);
    }

    public final zze getProviderCredential() {
        return credential;
    }

    public final List getMultiFactorInfos() {
        return mfaInfo;
    }

    public final ProviderUserInfoList getUserDetails() {
        return providerUserInfo;
    }

    public final void setNewUser(Boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public final void setCredential(zze credential) {
        this.credential = credential;
    }

    public final String getEmail() {
        return this.email;
    }

    /**
     * Returns the list held by providerUserInfo, or null when none was parsed.
     */
    public final List getProviderUserInfo() {
        if (providerUserInfo != null) {
            return providerUserInfo.getItems();
        }
        return null;
    }

    public final String getIdToken() {
        return idToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final long getExpiresIn() {
        return this.expiresIn;
    }

    @Override
    public final JsonParseable fromJson(String s) throws ResponseParseException {
        try {
            final JSONObject json = new JSONObject(s);
            // Missing string keys give null, which is then passed to TextUtil.normalize.
            this.email = TextUtil.normalize(json.optString("email", null));
            this.passwordHash = TextUtil.normalize(json.optString("passwordHash", null));
            // A missing emailVerified becomes false rather than null, so after a successful parse
            // this field is never null.
            this.emailVerified = json.optBoolean("emailVerified", false);
            this.displayName = TextUtil.normalize(json.optString("displayName", null));
            this.photoUrl = TextUtil.normalize(json.optString("photoUrl", null));
            this.providerUserInfo = ProviderUserInfoList.fromJsonArray(json.optJSONArray("providerUserInfo"));
            this.idToken = TextUtil.normalize(json.optString("idToken", null));
            this.localId = TextUtil.normalize(json.optString("localId", null));
            this.refreshToken = TextUtil.normalize(json.optString("refreshToken", null));
            // expiresIn, lastLoginAt and createdAt each default to 0 when missing.
            this.expiresIn = json.optLong("expiresIn", 0L);
            this.lastLoginAt = json.optLong("lastLoginAt", 0L);
            this.createdAt = json.optLong("createdAt", 0L);
            JSONArray mfa = json.optJSONArray("mfaInfo");
            // mfaInfo is always a fresh list, empty when the array is absent. An entry that is not
            // a JSON object is added as null by optJSONObject.
            this.mfaInfo = new ArrayList();
            for (int i = 0; mfa != null && i < mfa.length(); i++) {
                this.mfaInfo.add(mfa.optJSONObject(i));
            }
            return this;
        }
        catch (JSONException | NullPointerException ex) {
            // Failures, such as text that is not a JSON object, are wrapped with TAG and the input
            // text. Fields assigned before the failure keep their new values.
            throw ParseErrors.wrap(ex, UserAccountInfo.TAG, s);
        }
    }
}
