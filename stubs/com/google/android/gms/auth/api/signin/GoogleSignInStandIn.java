// Takes the place of the Google account service behind Google Sign-In (play-services-auth and
// Play services are not here): the account a sign-in returns is the one a test set with
// setAccount, else the setting stub.google.account=id,name,email (a Java system property);
// with neither, sign-in is cancelled.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;
import java.util.UUID;

import server.StandInAccount;

public final class GoogleSignInStandIn {
    public static final String SETTING = "stub.google.account";
    private static final StandInAccount ACCOUNT = new StandInAccount(SETTING);

    private GoogleSignInStandIn() {
    }

    public static void setAccount(String id, String name, String email) {
        ACCOUNT.set(id, name, email);
    }

    public static void clearAccount() {
        ACCOUNT.clear();
    }

    /** An account read back from a parcel, its fields in the order of the account's constructor. */
    public static GoogleSignInAccount account(int versionCode, String id, String idToken, String email, String displayName,
            Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedId, List<Scope> grantedScopes,
            String givenName, String familyName) {
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                expirationTimeSecs, obfuscatedId, grantedScopes, givenName, familyName);
    }

    /** The signed-in account for these options, or null when no account is set (cancelled). */
    public static GoogleSignInAccount signIn(GoogleSignInOptions options) {
        String[] account = ACCOUNT.get();
        if (account == null) {
            return null;
        }
        if (options == null) {
            options = GoogleSignInOptions.DEFAULT_SIGN_IN;
        }
        String name = account[1].isEmpty() ? null : account[1];
        int space = name == null ? -1 : name.indexOf(' ');
        String givenName = space < 0 ? name : name.substring(0, space);
        String familyName = space < 0 ? null : name.substring(space + 1);
        String email = options.getScopes().contains(new Scope("email")) && !account[2].isEmpty() ? account[2] : null;
        // An id token is issued only when the options ask for one; it is made here, not by a server.
        String idToken = options.isIdTokenRequested() ? UUID.randomUUID().toString() : null;
        // The photo URL and server auth code are always null, even when the options ask for a
        // server auth code, which Google Sign-In would return.
        return new GoogleSignInAccount(3, account[0], idToken, email, name, null, null,
                System.currentTimeMillis() / 1000 + 3600, account[0], options.getScopes(), givenName, familyName);
    }
}
