package exam.support;

import java.util.List;

public final class UserListCallback implements ResultCallback7 {

	public final ResultSink errorHandler;
	public final AuthClient2 userProcessor;
	public final FinalizeCallbackHandler userRepository;
	public final AuthCredential2 identityHelper;
	public final ProfileUpdate scheduler;

	@Override
	public final void accept(Object response) {
		// Only the first user in the list is processed; any others are ignored.
		AccountInfoResponse userList = ((AccountInfoResponse) response);
		List<UserAccountInfo> users = userList.getUsers();
		// A null list and an empty list both fail with the same message instead of reaching the
		// processor.
		if (users == null
				|| users.isEmpty()) {
			errorHandler.onError("No users");
		} else {
			AuthClient2.processUser(userProcessor, userRepository, identityHelper, users.get(0), scheduler, errorHandler);
		}
	}

	@Override
	public final void onError(String errorMessage) {
		// Errors are passed straight through to the same handler that reports an empty result.
		errorHandler.onError(errorMessage);
	}

	public UserListCallback(AuthClient2 userProcessor,
			ResultSink errorHandler,
			FinalizeCallbackHandler userRepository,
			AuthCredential2 identityHelper,
			ProfileUpdate scheduler) {
		this.userProcessor = userProcessor;
		this.errorHandler = errorHandler;
		this.userRepository = userRepository;
		this.identityHelper = identityHelper;
		this.scheduler = scheduler;
	}
}
