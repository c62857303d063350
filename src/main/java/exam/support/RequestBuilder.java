/*
 * Builds an AccountRequest starting from its default instance. Each setter calls ensureMutable
 * before changing the held message and returns this, so calls can be chained.
 */
package exam.support;

public final class RequestBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public RequestBuilder() {
        super(AccountRequest.getDefaultInstance());
    }

    public final RequestBuilder setCallbacks(CallbackConfig callbacks) {
        ensureMutable();
        AccountRequest.setCallbacks((AccountRequest) message, callbacks);
        return this;
    }

    public final RequestBuilder setAccountName(String accountName) {
        ensureMutable();
        AccountRequest.setAccountName((AccountRequest) message, accountName);
        return this;
    }

    public final RequestBuilder setClient(Bytes client) {
        ensureMutable();
        AccountRequest.setClient((AccountRequest) message, client);
        return this;
    }

    /**
     * The token argument is not used; this constructor behaves like the no-argument one.
     */
    public RequestBuilder(BuilderMarker token) {
        super(AccountRequest.getDefaultInstance());
    }
}
