// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by the package
// registry): an in-memory document store that is server and client in one, doing real reads,
// writes and queries, with only the members the app calls.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    /**
     * Documents by collection path ("USERS" or "USERS/uid/SCORES"), each collection by id in the
     * order the documents were first written.
     */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Empties the store. */
    public Task<Void> clearPersistence() {
        // Everything is lost at once here, whereas Firestore's clearPersistence only clears the
        // local cache and fails while the instance is in use.
        collections.clear();
        return Tasks.forResult(null);
    }

    Map<String, Map<String, Object>> documents(String path) {
        return collections.computeIfAbsent(path, p -> new LinkedHashMap<>());
    }

    /**
     * A read is answered on a later turn of the main thread, as the real client answers from its
     * cache, and sees every write made before it then.
     */
    <T> Task<T> read(Supplier<T> reader) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> result.setResult(reader.get()));
        return result.getTask();
    }

    /** Values as the store keeps them: whole numbers as Long, lists as copies. */
    static Object stored(Object value) {
        // A Float is kept as Float, and a nested map is not copied, whereas Firestore stores
        // floats as doubles.
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        }
        return value;
    }
}
