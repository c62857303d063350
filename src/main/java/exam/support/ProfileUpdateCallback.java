/*
 * Handles the result of a credential fetch for a profile change. On success it builds a
 * ProfileUpdate carrying the credential's access token and the requested display name and photo,
 * then hands everything to AuthClient2.sendProfileUpdate. On error it turns the message into a
 * Status with zzai.zza and finishes the callback with it.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.zzai;

public final class ProfileUpdateCallback implements ResultCallback7 {

   public final UserProfileChangeRequest profileRequest;
   public final FinalizeCallbackHandler callback;
   public final AuthClient2 owner;


   public ProfileUpdateCallback(AuthClient2 owner, UserProfileChangeRequest profileRequest, FinalizeCallbackHandler callback) {
      this.owner = owner;
      this.profileRequest = profileRequest;
      this.callback = callback;
   }

   @Override
   public final void onError(String errorMessage) {
      Status status = zzai.zza(errorMessage);
      this.callback.finishWithStatus(status);
   }

   @Override
   public final void accept(Object result) {
      AuthCredential2 credential = (AuthCredential2)result;
      ProfileUpdate request = new ProfileUpdate();
      request.setToken(credential.accessToken);
      // The name is copied when zzb() returns true or the name is non-null, so with zzb() true a
      // null name is still set.
      if(this.profileRequest.zzb() || this.profileRequest.getDisplayName() != null) {
         request.setDisplayName(this.profileRequest.getDisplayName());
      }

      if(this.profileRequest.zzc() || this.profileRequest.getPhotoUri() != null) {
         // The photo value comes from zza(), not from getPhotoUri(), which serves only in the
         // test.
         request.setPhotoUrl(this.profileRequest.zza());
      }

      AuthClient2.sendProfileUpdate(this.owner, this.callback, credential, request, this);
   }
}
