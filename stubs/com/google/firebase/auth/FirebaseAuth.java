// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a sign-in service that is not
// rebuilt here: one local user is always signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The id of the signed-in local user. */
    public String getUid() {
        // Always this fixed id here, whereas in Firebase Auth no user may be signed in.
        return "local-user";
    }
}
