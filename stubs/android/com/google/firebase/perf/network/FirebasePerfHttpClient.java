// Stands in for com.google.firebase.perf.network.FirebasePerfHttpClient of Firebase Performance
// Monitoring (firebase-perf, which no registry here serves): only the member the app calls. It
// measures nothing and hands the request on to the client.
package com.google.firebase.perf.network;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

public class FirebasePerfHttpClient {

    private FirebasePerfHttpClient() {
    }

    public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws IOException {
        return httpClient.execute(request);
    }
}
