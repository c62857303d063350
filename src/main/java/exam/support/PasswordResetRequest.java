/*
 * Holds the out-of-band code, an optional new password and an optional tenant for a password
 * reset, and renders them as a JSON object string.
 */
package exam.support;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordResetRequest implements JsonRequest {

    public final String oobCode;
    public final String newPassword;
    public final String tenantId;

    public PasswordResetRequest(String oobCode, String newPassword, String tenantId) {
        // Only the code is checked here; the other two may be null.
        this.oobCode = Preconditions2.checkNotEmpty(oobCode);
        this.newPassword = newPassword;
        this.tenantId = tenantId;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("oobCode", this.oobCode);
        // Null optional fields are omitted, so {"oobCode":"x"} results when both are null.
        String newPassword = this.newPassword;
        if (newPassword != null) {
            json.put("newPassword", newPassword);
        }
        String tenantId = this.tenantId;
        if (tenantId != null) {
            json.put("tenantId", tenantId);
        }
        return json.toString();
    }
}
