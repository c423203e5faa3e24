// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, path + "/" + id + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.read(() -> new DocumentSnapshot(id, firestore.documents(path).get(id)));
    }

    /** Writes at once; the fields not given keep their values (merge, the only option here). */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        Map<String, Object> doc = firestore.documents(path).computeIfAbsent(id, d -> new HashMap<>());
        // A nested map given here replaces the stored field whole, whereas Firestore's merge
        // combines nested maps field by field.
        data.forEach((field, value) -> doc.put(field, FirebaseFirestore.stored(value)));
        return Tasks.forResult(null);
    }
}
