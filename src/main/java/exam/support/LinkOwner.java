package exam.support;

/** The link of a credential to a user: the client it goes through, the handler it ends in and the photo to set. */
public class LinkOwner {
    public final AuthClient2 client;
    public final FinalizeCallbackHandler callback;
    public final String photoUrl;

    /**
     * Each argument is kept as given. None of the three is checked for null.
     */
    public LinkOwner(AuthClient2 client, FinalizeCallbackHandler callback, String photoUrl) {
        this.client = client;
        this.callback = callback;
        this.photoUrl = photoUrl;
    }
}
