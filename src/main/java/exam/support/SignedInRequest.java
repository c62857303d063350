package exam.support;

/**
 * Asks whether the connection of an API is signed in; the answer completes the source.
 */
public final class SignedInRequest {
    public final ApiKey<?> apiKey;
    /**
     * Created along with the request; whoever answers completes it with true or false.
     */
    public final RequestSink<Boolean> completionSource = new RequestSink<>();

    public SignedInRequest(ApiKey<?> apiKey) {
        this.apiKey = apiKey;
    }

    public final ApiKey<?> getApiKey() {
        return apiKey;
    }

    public final RequestSink<Boolean> getCompletionSource() {
        return completionSource;
    }
}
