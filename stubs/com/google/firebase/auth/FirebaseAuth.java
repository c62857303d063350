// Stands in for Firebase Authentication's FirebaseAuth (firebase-auth is not served). No account
// service is reached: the signed-in user is only what this process was given, and signOut
// clears it.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    /**
     * Unlike Firebase, this works without an initialised FirebaseApp.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Sets the signed-in user (a test's own call). */
    public synchronized void setCurrentUser(FirebaseUser user) {
        currentUser = user;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
