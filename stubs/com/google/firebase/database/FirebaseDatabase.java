// Stands in for the Firebase Realtime Database client (firebase-database is not served): the
// database is a tree of values kept in memory in this process, so what the app writes can be
// read back.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> root = new LinkedHashMap<>();

    /**
     * The real one throws without an initialised FirebaseApp.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    /** Empties the tree (a test's own call). */
    public synchronized void clear() {
        root.clear();
    }
}
