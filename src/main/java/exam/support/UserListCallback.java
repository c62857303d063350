/*
 * Handles the result of an account-info lookup. On success, it takes the first user in the
 * response and passes that user, together with the stored client, callback, credential and profile
 * update, to AuthClient2.processUser. A missing or empty user list, or an error, is reported to
 * the error sink.
 */
package exam.support;

import java.util.List;

public final class UserListCallback implements ResultCallback7 {

	public final ResultSink errorHandler;
	public final AuthClient2 authClient;
	public final FinalizeCallbackHandler callback;
	public final AuthCredential2 credential;
	public final ProfileUpdate profileUpdate;

	@Override
	public final void accept(Object response) {
		// Throws ClassCastException if the response is not an AccountInfoResponse.
		AccountInfoResponse userList = ((AccountInfoResponse) response);
		List<UserAccountInfo> users = userList.getUsers();
		if (users == null
				|| users.isEmpty()) {
			errorHandler.onError("No users");
		} else {
			// Only the first user is used; any further users in the list are ignored.
			AuthClient2.processUser(authClient, callback, credential, users.get(0), profileUpdate, errorHandler);
		}
	}

	@Override
	public final void onError(String errorMessage) {
		// Errors are passed to the sink unchanged.
		errorHandler.onError(errorMessage);
	}

	public UserListCallback(AuthClient2 authClient,
			ResultSink errorHandler,
			FinalizeCallbackHandler callback,
			AuthCredential2 credential,
			ProfileUpdate profileUpdate) {
		this.authClient = authClient;
		this.errorHandler = errorHandler;
		this.callback = callback;
		this.credential = credential;
		this.profileUpdate = profileUpdate;
	}
}
