package exam.support;

/**
 * A call sent to the manager's handler, with the sign-in session it was made in and the API it is for.
 */
public final class RequestWrapper {
    public final ApiCall request;
    /**
     * Identifies the sign-in session that the call was made in.
     */
    public final int sessionId;
    public final ApiCall apiCall;

    public RequestWrapper(ApiCall request, int sessionId, ApiCall apiCall) {
        this.request = request;
        this.sessionId = sessionId;
        this.apiCall = apiCall;
    }
}
