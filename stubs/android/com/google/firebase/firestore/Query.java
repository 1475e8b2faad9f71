// Stands in for com.google.firebase.firestore.Query of Cloud Firestore (firebase-firestore, which
// no registry here serves): only the members the app calls. get() reads the collection from the
// data file of FirebaseFirestore and orders it as asked; as in Firestore, orderBy leaves out the
// documents that lack the field.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;

    Query(FirebaseFirestore firestore, String collectionPath, List<String> orderFields, List<Direction> orderDirections) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, collectionPath, fields, directions);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents;
        try {
            documents = firestore.readCollection(collectionPath);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        for (String field : orderFields) {
            documents.removeIf(document -> document.getData().get(field) == null);
        }
        Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
        for (int i = 0; i < orderFields.size(); i++) {
            String field = orderFields.get(i);
            Comparator<QueryDocumentSnapshot> byField =
                    (a, b) -> compareValues(a.getData().get(field), b.getData().get(field));
            order = order.thenComparing(orderDirections.get(i) == Direction.DESCENDING ? byField.reversed() : byField);
        }
        documents.sort(order);
        // The task comes back already complete, unlike Firestore, whose get completes later, after
        // reading the server or cache.
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // Values of different kinds compare by their text here, unlike Firestore, which orders
        // them by a fixed order of value types.
        return a.toString().compareTo(b.toString());
    }
}
