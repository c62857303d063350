// Stands in for firebase-auth's EmailAuthCredential (not served): an e-mail address with either
// a password or a sign-in link.
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    private final String email;
    private final String password;
    private final String signInLink;

    public EmailAuthCredential(String email, String password, String signInLink) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getSignInLink() {
        return signInLink;
    }

    @Override
    public String getProvider() {
        return "password";
    }

    /** Whether this credential signs in with a link rather than a password. */
    public boolean zzg() {
        return signInLink != null;
    }
}
