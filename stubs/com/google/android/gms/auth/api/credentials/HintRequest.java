// Stands in for play-services-auth's HintRequest (not served): what the hint picker is asked to
// offer (phone numbers and/or e-mail addresses).
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
    public final boolean phoneNumberIdentifierSupported;
    public final boolean emailAddressIdentifierSupported;

    public HintRequest(boolean phoneNumberIdentifierSupported, boolean emailAddressIdentifierSupported) {
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
    }
}
