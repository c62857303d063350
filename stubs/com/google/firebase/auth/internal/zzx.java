// Stands in for firebase-auth's internal zzx (not served): the signed-in user as the auth
// service described it.
package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.zze;

import java.util.ArrayList;
import java.util.List;

public class zzx extends FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String idToken;
    private final List<String> providers = new ArrayList<>();
    private zzz metadata;
    private boolean isNewUser;
    private zze providerCredential;
    private List multiFactorInfos;

    public zzx(String uid, String displayName, String email, String idToken) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    /** The first entry is the "firebase" one; the others name the linked providers. */
    public zzx(FirebaseApp app, List<zzt> userInfos) {
        // The app argument is ignored and this user gets no ID token, where the real user records
        // the app's name.
        this(userInfos.get(0).getUid(), userInfos.get(0).getDisplayName(), userInfos.get(0).getEmail(), null);
        for (zzt info : userInfos) {
            if (!"firebase".equals(info.getProviderId())) {
                providers.add(info.getProviderId());
            }
        }
    }

    public final void zzr(zzz metadata) {
        this.metadata = metadata;
    }

    public final void zzq(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public final void zzp(zze providerCredential) {
        this.providerCredential = providerCredential;
    }

    public final void zzi(List multiFactorInfos) {
        this.multiFactorInfos = multiFactorInfos;
    }

    @Override
    public List zzg() {
        return providers;
    }

    /** A user with no linked provider signed in anonymously. */
    @Override
    public boolean isAnonymous() {
        return providers.isEmpty();
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String zzf() {
        return idToken;
    }
}
