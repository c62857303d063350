/*
 * Adapts a token result to FinalizeCallbackHandler. An error message becomes a Status passed to
 * finishWithStatus, and a success result is passed on as a credential.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.internal.zzai;

public final class TokenCallback implements ResultCallback7 {
   public final FinalizeCallbackHandler callback;

   @Override
   public final void onError(String message) {
      Status status = zzai.zza(message);
      this.callback.finishWithStatus(status);
   }

   @Override
   public final void accept(Object result) {
      // The result must be an AuthCredential2; any other type throws ClassCastException.
      AuthCredential2 credential = (AuthCredential2)result;
      this.callback.handleCredential(credential);
   }

   public TokenCallback(AuthClient2 client, FinalizeCallbackHandler callback) {
      this.callback = callback;
   }
}
