package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

import java.util.List;

public final class CredentialLinkCallback implements AuthResultCallback {
    public final LinkOwner owner;
    public final AuthResultCallback listener;
    public final AuthRequest request;

    public CredentialLinkCallback(LinkOwner owner, AuthResultCallback resultCallback, AuthRequest request) {
        this.owner = owner;
        this.listener = resultCallback;
        this.request = request;
    }

    @Override
    public final void onError(String message) {
        Status status = zzai.zza(message);
        this.owner.callback.setResult(status);
    }

    @Override
    public final void onSuccess(Object result) {
        List users = ((AccountInfoResponse) result).getUsers();
        if (users == null || users.isEmpty()) {
            this.listener.onError("No users.");
            return;
        }
        UserAccount user = (UserAccount) users.get(0);
        ProfileUpdate builder = new ProfileUpdate();
        builder.setDisplayName(this.request.getDisplayName());
        builder.setPhotoUrl(this.owner.photoUrl);
        AuthApiClient.linkCredential(this.owner.client, this.owner.callback, this.request, user, builder, this.listener);
    }
}
