/*
 * Builds the JSON body for an email-link sign-in from an email credential and an optional ID
 * token. The constructor stores the credential's email and link through
 * Preconditions2.checkNotEmpty and keeps the ID token as given, possibly null. toJson parses the
 * link for its out-of-band code and tenant ID and writes only the fields that are present.
 */
package exam.support;

import com.google.android.gms.common.logging.Logger;
import com.google.firebase.auth.ActionCodeUrl;
import com.google.firebase.auth.EmailAuthCredential;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailLinkSignInRequest2 implements JsonRequest {
    public static final Logger LOGGER = new Logger(EmailLinkSignInRequest2.class.getSimpleName());
    public final String email;
    public final String emailLink;
    public final String idToken;

    public EmailLinkSignInRequest2(EmailAuthCredential emailCredential, String idToken) {
        this.email = Preconditions2.checkNotEmpty(emailCredential.getEmail());
        this.emailLink = Preconditions2.checkNotEmpty(emailCredential.getSignInLink());
        this.idToken = idToken;
    }

    @Override
    public final String toJson() throws JSONException {
        ActionCodeUrl actionCodeUrl = ActionCodeUrl.parseLink(this.emailLink);
        // If the link does not parse, code and tenant both stay null and the JSON carries only the
        // email, plus the ID token when one is set.
        String code = actionCodeUrl != null ? actionCodeUrl.getCode() : null;
        String tenantId = actionCodeUrl != null ? actionCodeUrl.getTenantId() : null;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("email", this.email);
        if (code != null) {
            jsonObject.put("oobCode", code);
        }
        if (tenantId != null) {
            jsonObject.put("tenantId", tenantId);
        }
        String token = this.idToken;
        if (token != null) {
            jsonObject.put("idToken", token);
        }
        return jsonObject.toString();
    }
}
