/*
 * Bundles an access token with the sets of permissions granted and declined, storing each
 * reference exactly as passed, with no copying.
 */
package exam.support;

import java.util.Set;

public class AccessState {
    public final com.facebook.AccessToken token;

    public final Set<String> grantedPermissions;

    public final Set<String> declinedPermissions;

    /**
     * Any argument may be null, since the constructor does no checks.
     */
    public AccessState(com.facebook.AccessToken token, Set<String> grantedPermissions, Set<String> declinedPermissions) {
        this.token = token;
        this.grantedPermissions = grantedPermissions;
        this.declinedPermissions = declinedPermissions;
    }

    public com.facebook.AccessToken getToken() {
        return this.token;
    }

    public Set<String> getGrantedPermissions() {
        return this.grantedPermissions;
    }
}
