// Stands in for com.google.firebase.storage.StorageReference of Cloud Storage for Firebase
// (firebase-storage, which no registry here serves): only the members the app calls. A reference
// is a file under the bucket folder of FirebaseStorage; putFile copies the file there, and its
// task fails when the source cannot be read or the copy cannot be written.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final Context context;
    private final File file;

    StorageReference(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(context, new File(file, pathString));
    }

    /**
     * Copies synchronously and returns a completed Task, not an UploadTask; Firebase uploads
     * asynchronously.
     */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        File parent = file.getParentFile();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot());
    }
}
