// Stands in for com.google.firebase.perf.network.FirebasePerfUrlConnection of Firebase Performance
// Monitoring (firebase-perf, which no registry here serves): only the member the app calls. It
// measures nothing and hands back the connection itself.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
