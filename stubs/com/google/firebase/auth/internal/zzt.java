// Stands in for firebase-auth's internal zzt (not served): one provider entry of the signed-in
// user: the "firebase" entry made from the account, or one of the account's provider entries.
package com.google.firebase.auth.internal;

import exam.support.ProviderUserInfo;
import exam.support.UserAccountInfo;

public class zzt {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final String email;

    public zzt(UserAccountInfo account, String providerId) {
        this.uid = account.localId;
        this.providerId = providerId;
        this.displayName = account.displayName;
        this.email = account.getEmail();
    }

    public zzt(ProviderUserInfo info) {
        this.uid = info.optString("rawId", null);
        this.providerId = info.getProviderId();
        this.displayName = info.optString("displayName", null);
        this.email = info.optString("email", null);
    }

    public String getUid() {
        return uid;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
