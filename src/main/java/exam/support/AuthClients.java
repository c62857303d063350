package exam.support;

/**
 * The credentials client of the auth API, registered on an {@link ApiClient3} under {@link #CLIENT_KEY},
 * and the options it was built with.
 */
public final class AuthClients {
    /**
     * This single key instance is how the credentials client is looked up, since keys compare by
     * identity.
     */
    public static final Api.ClientKey<CredentialsClient> CLIENT_KEY = new Api.ClientKey<>();

    /** The options of the credentials API: the session id the picker's log lines carry. */
    public static final class Client {
        public final String logSessionId;

        public Client(String logSessionId) {
            this.logSessionId = logSessionId;
        }
    }

    /** Client of the credentials service, which is not on this device. */
    public static final class CredentialsClient extends PlayServicesClient {
        /**
         * The options given at construction; getDelegate returns this same object.
         */
        public final Client options;

        public CredentialsClient(Client options) {
            this.options = options;
        }

        public final Client getDelegate() {
            return options;
        }
    }
}
