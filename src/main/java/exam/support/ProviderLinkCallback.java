/*
 * Callback for an account lookup after provider sign-in. On success it takes the first user, puts
 * the stored display name on the matching provider entry, adds the new-user flag and the
 * credential, and hands the user to the finalize callback. Both an empty result and a lookup error
 * go to listener.
 */
package exam.support;

import android.text.TextUtils;

import com.google.firebase.auth.zze;

import java.util.List;

public final class ProviderLinkCallback implements ResultCallback7 {
    public final FinalizeCallbackHandler callback;
    public final zze credential;
    public final ResultSink listener;
    public final String name;
    public final AuthCredential2 request;
    public final Boolean isNewUser;
    public final String displayName;

    public ProviderLinkCallback(AuthClient2 client, ResultSink errorHandler, String name, String displayName, Boolean isNewUser, zze credential, FinalizeCallbackHandler finalizeCallback, AuthCredential2 request) {
        this.listener = errorHandler;
        this.name = name;
        this.displayName = displayName;
        this.isNewUser = isNewUser;
        this.credential = credential;
        this.callback = finalizeCallback;
        this.request = request;
    }

    @Override
    public final void accept(Object result) {
        List providerInfo;
        List users = ((AccountInfoResponse) result).getUsers();
        // A null or empty user list skips everything below and reports "No users." instead.
        if (users != null && !users.isEmpty()) {
            UserAccountInfo user = (UserAccountInfo) users.get(0);
            // Either a missing details object or an empty items list skips the display-name step,
            // but the user is still completed.
            ProviderUserInfoList details = user.getUserDetails();
            if (details != null) {
                providerInfo = details.getItems();
            } else {
                providerInfo = null;
            }
            if (!(providerInfo == null || providerInfo.isEmpty())) {
                // With an empty or null name, the first provider entry gets the display name;
                // otherwise only the first entry whose provider id equals name gets it.
                if (!TextUtils.isEmpty(this.name)) {
                    for (int i = 0; i < providerInfo.size(); i++) {
                        if (((ProviderUserInfo) providerInfo.get(i)).getProviderId().equals(this.name)) {
                            ((ProviderUserInfo) providerInfo.get(i)).setDisplayName(this.displayName);
                            break;
                        }
                    }
                } else {
                    ((ProviderUserInfo) providerInfo.get(0)).setDisplayName(this.displayName);
                }
            }
            // The flag and the credential are set on the user before complete, so the finalize
            // callback sees both.
            user.setNewUser(this.isNewUser);
            user.setCredential(this.credential);
            this.callback.complete(this.request, user);
            return;
        }
        this.listener.onError("No users.");
    }

    @Override
    public final void onError(String message) {
        // Passes the error text on unchanged, whereas CredentialLinkCallback converts it to a
        // Status.
        this.listener.onError(message);
    }
}
