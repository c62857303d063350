// Stands in for firebase-auth's AuthCredential (not served): the proof of identity a sign-in
// sends, named by its provider.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
