// Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new HashMap<>(), null, Direction.ASCENDING);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** A new document with a generated id. */
    public DocumentReference document() {
        // Gives 20 lowercase hex characters, while Firestore's generated ids also use upper-case
        // letters.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }
}
