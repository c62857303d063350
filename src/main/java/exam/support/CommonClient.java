package exam.support;

/** Client of the common Play services service, which is not on this device. */
public final class CommonClient extends PlayServicesClient {
    public String defaultAccount;

    /**
     * After this call, readers see no default account (null).
     */
    public final void clearDefaultAccount() {
        defaultAccount = null;
    }
}
