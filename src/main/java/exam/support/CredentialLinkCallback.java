/*
 * Callback for an account lookup made during linking. It takes the first returned user, builds a
 * ProfileUpdate from the request's display name and the owner's photo URL, and passes everything
 * to AuthClient2.processUser. Errors go two ways: a lookup failure reaches the owner's callback as
 * a Status, while an empty result goes to listener.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

import java.util.List;

public final class CredentialLinkCallback implements ResultCallback7 {
    public final LinkOwner owner;
    public final ResultSink listener;
    public final AuthCredential2 request;

    public CredentialLinkCallback(LinkOwner owner, ResultSink resultCallback, AuthCredential2 request) {
        this.owner = owner;
        this.listener = resultCallback;
        this.request = request;
    }

    @Override
    public final void onError(String message) {
        // The lookup error is turned into a Status and finishes the owner's callback; listener is
        // not told.
        Status status = zzai.zza(message);
        this.owner.callback.finishWithStatus(status);
    }

    @Override
    public final void accept(Object result) {
        List users = ((AccountInfoResponse) result).getUsers();
        // Both a null list and an empty list count as "no users", and in that case nothing reaches
        // processUser.
        if (users == null || users.isEmpty()) {
            this.listener.onError("No users.");
            return;
        }
        // Only the first user is used; any further entries are ignored.
        UserAccountInfo user = (UserAccountInfo) users.get(0);
        ProfileUpdate builder = new ProfileUpdate();
        builder.setDisplayName(this.request.getDisplayName());
        builder.setPhotoUrl(this.owner.photoUrl);
        AuthClient2.processUser(this.owner.client, this.owner.callback, this.request, user, builder, this.listener);
    }
}
