// Stands in for com.google.firebase.storage.UploadTask of Cloud Storage for Firebase
// (firebase-storage, which no registry here serves): only its TaskSnapshot, the result of
// StorageReference.putFile (whose task is a play-services-tasks Task).
package com.google.firebase.storage;

public class UploadTask {

    private UploadTask() {
    }

    /**
     * Holds no transfer data, unlike Firebase's snapshot.
     */
    public static class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
