// Stands in for com.google.firebase.firestore.FirebaseFirestore of Cloud Firestore
// (firebase-firestore, which no registry here serves): only the members the app calls. There is no
// Firestore service here: the documents come from the data file firestore.json beside this class
// (a Java resource), which maps each collection name to its documents (document id -> fields).
// Whole numbers read as Long and arrays as ArrayList, as Firestore hands them out.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final String DATA_FILE = "firestore.json";

    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        // This stub needs no FirebaseApp, while Firebase's getInstance throws when the default app
        // is not initialized.
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of one collection, read from the data file; none if the file does not name it. */
    List<QueryDocumentSnapshot> readCollection(String collectionPath) throws Exception {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException(DATA_FILE + " is not on the class path");
            }
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                text.write(buffer, 0, n);
            }
        }
        JSONObject collections = new JSONObject(text.toString("UTF-8"));
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        JSONObject collection = collections.optJSONObject(collectionPath);
        if (collection != null) {
            for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) toValue(collection.getJSONObject(ids.next()));
                documents.add(new QueryDocumentSnapshot(data));
            }
        }
        return documents;
    }

    private static Object toValue(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            Number number = (Number) json;
            // A whole-valued decimal such as 2.0 reads as Long here, while Firestore keeps a
            // stored double as Double.
            return number.doubleValue() == number.longValue() ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
