// Stands in for com.google.firebase.firestore.QueryDocumentSnapshot of Cloud Firestore
// (firebase-firestore, which no registry here serves): one document of the data file of
// FirebaseFirestore, its fields by name.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot {

    private final Map<String, Object> data;

    QueryDocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
