/*
 * Holds the token, the new email and the action code settings, passed together to the
 * verifyBeforeUpdateEmail call and fixed at construction.
 */
package exam.support;

import com.google.firebase.auth.ActionCodeSettings;

/**
 * The arguments of the verifyBeforeUpdateEmail call.
 */
public final class VerifyEmailRequest {
    public final String token;
    public final String email;
    public final ActionCodeSettings settings;

    public VerifyEmailRequest(String token, String email, ActionCodeSettings settings) {
        this.token = token;
        this.email = email;
        this.settings = settings;
    }
}
