// Stands in for firebase-auth's zze (not served): the credential of a provider sign-in that the
// auth service hands back with the user.
package com.google.firebase.auth;

public class zze {
}
