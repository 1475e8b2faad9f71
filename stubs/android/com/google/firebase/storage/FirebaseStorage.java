// Stands in for com.google.firebase.storage.FirebaseStorage of Cloud Storage for Firebase
// (firebase-storage, which no registry here serves): only the members the app calls. There is no
// storage bucket here: the bucket is the folder firebase-storage in the app's files dir.
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final FirebaseApp app;
    private final Context context;
    private final File bucket;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
        this.bucket = new File(context.getFilesDir(), "firebase-storage");
    }

    /** The default app's instance (one per FirebaseApp, as Firebase keeps them). */
    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // Keeps only the latest app's instance; Firebase keeps one per app.
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(context, bucket);
    }
}
