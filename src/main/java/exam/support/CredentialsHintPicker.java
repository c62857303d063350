/*
 * Builds a pending intent that shows a hint picker for the given hint request, rejecting a null
 * client or request before anything is looked up.
 */
package exam.support;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.credentials.HintRequest;

public final class CredentialsHintPicker implements HintPickerApi {
   @Override
   public final PendingIntent getHintPickerIntent(ApiClient3 client, HintRequest request) {
      Preconditions2.checkNotNull(client, "client must not be null");
      Preconditions2.checkNotNull(request, "request must not be null");
      // The client registered under CLIENT_KEY is fetched and unwrapped to its delegate, which
      // HintIntents uses together with the request and the client's context.
      AuthClients.Client authClient = client.getClient(AuthClients.CLIENT_KEY).getDelegate();
      return HintIntents.createHintPickerIntent(client.getContext(), authClient, request);
   }
}
