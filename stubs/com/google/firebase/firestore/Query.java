// Stand-in for Cloud Firestore's Query (see FirebaseFirestore): equality filters and one ordering.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> equalTo;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> equalTo, String orderField, Direction direction) {
        this.firestore = firestore;
        this.path = path;
        this.equalTo = equalTo;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> filters = new HashMap<>(equalTo);
        filters.put(field, FirebaseFirestore.stored(value));
        return new Query(firestore, path, filters, orderField, direction);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** As in Firestore, documents without the field are left out. */
    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, equalTo, field, direction);
    }

    /**
     * The matching documents, by id unless ordered by a field; documents with equal values keep
     * the order in which they were first written.
     */
    public Task<QuerySnapshot> get() {
        return firestore.read(() -> {
            List<DocumentSnapshot> found = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> doc : firestore.documents(path).entrySet()) {
                Map<String, Object> data = doc.getValue();
                // Matching uses equals, so a stored Long 1 does not match a filter of 1.0, unlike
                // Firestore, which treats them as equal.
                if (data.entrySet().containsAll(equalTo.entrySet()) && (orderField == null || data.containsKey(orderField))) {
                    found.add(new DocumentSnapshot(doc.getKey(), data));
                }
            }
            Comparator<DocumentSnapshot> order = orderField == null
                    ? Comparator.comparing(DocumentSnapshot::getId)
                    : Comparator.comparing(doc -> (Comparable) doc.get(orderField));
            // The sort is stable, so equal values stay in first-write order, whereas Firestore
            // breaks such ties by document id.
            found.sort(direction == Direction.DESCENDING ? order.reversed() : order);
            return new QuerySnapshot(found);
        });
    }
}
