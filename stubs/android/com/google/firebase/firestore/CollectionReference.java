// Stands in for com.google.firebase.firestore.CollectionReference of Cloud Firestore
// (firebase-firestore, which no registry here serves): a Query over one collection of the data
// file of FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.emptyList(), Collections.emptyList());
    }
}
