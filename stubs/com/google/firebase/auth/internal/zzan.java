// Stands in for firebase-auth's internal zzan (not served): hears about the user's tokens on a
// call made for that user.
package com.google.firebase.auth.internal;

public interface zzan {
}
