/*
 * Performs HTTP calls for the web-service layer through one shared instance: GET via
 * HttpURLConnection and JSON POST via the Apache client, both instrumented by Firebase
 * Performance. POST bodies come from getJsonStringFromObject, which serializes only @Expose fields
 * with Gson. They then pass through createPostRequestWithJSon and getHttpParams, and a 200 reply
 * is read by getResponseString. The request methods report failure by returning null rather than
 * throwing, so callers must treat null as an error.
 */
package com.renvanor.smd.webservicecalls.async;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.RequestType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {
    public final static NetworkManager instance = new NetworkManager();

    /**
     * Timeouts are in milliseconds: POST allows 200000 ms (200 s) to connect and to wait for data,
     * GET 20000 ms (20 s); getHttpParams and performGetRequest read these fields.
     */
    public int HTTP_POST_CONNECTION_TIMEOUT = 200000;
    public int HTTP_POST_WAITING_FOR_DATA_TIMEOUT = 200000;

    public int HTTP_GET_CONNECTION_TIMEOUT = 20000;
    public int HTTP_GET_WAITING_FOR_DATA_TIMEOUT = 20000;

    public static NetworkManager getInstance() {
        return instance;
    }

    /**
     * Returns true as soon as any network reported by the system is in the CONNECTED state; a
     * missing service, no networks, or any exception all yield false.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) ManagerApplication.getAppContext()
                    .getSystemService(
                            Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Returns the whole body as text, or null on any failure; HttpURLConnection throws from
     * getInputStream for error statuses such as 404, which lands in the catch.
     */
    public String performGetRequest(final String connectionName) {
        InputStream inputStream = null;
        String result = null;
        try {

            URL url = new URL(connectionName);
            HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection
                    .instrument(url.openConnection());
            conn.setReadTimeout(HTTP_GET_WAITING_FOR_DATA_TIMEOUT);
            conn.setConnectTimeout(HTTP_GET_CONNECTION_TIMEOUT);
            // The method name comes from the enum constant's name, "GET".
            conn.setRequestMethod(HttpRequestType.GET.toString());
            conn.setDoInput(true);
            conn.connect();

            inputStream = conn.getInputStream();
            result = convertStreamToString(inputStream);
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String convertStreamToString(InputStream is) {
        // The \A delimiter matches only the start of input, so the first token is the entire
        // stream; an empty stream gives the empty string.
        java.util.Scanner s = new java.util.Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Returns null when connectionName is null, when the request cannot be built or sent, or when
     * the status is anything but 200; otherwise it returns the response body.
     */
    public String performPostRequest(String connectionName, Object object) {
        String jsonString = null;
        String response = null;
        if (connectionName != null) {
            jsonString = getJsonStringFromObject(object);
            Utility.showLog("Network Manager", "jsonString " + jsonString);
            try {
                HttpPost httpPostRequest = createPostRequestWithJSon(connectionName, jsonString);
                // Replaces the request's parameters with the POST timeouts and UTF-8 charsets.
                httpPostRequest.setParams(getHttpParams(HttpRequestType.POST));
                DefaultHttpClient httpClient = new DefaultHttpClient();
                httpClient.getParams().setParameter("http.protocol.content-charset", "UTF-8");
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPostRequest);

                int statusCode = httpResponse.getStatusLine().getStatusCode();
                // Only 200 counts as success; other 2xx codes such as 201 also give null.
                if (statusCode == HttpStatus.SC_OK) {
                    response = getResponseString(httpResponse);
                } else {
                    return null;

                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return response;
    }

    /**
     * Same flow as performPostRequest, but also logs the URL, the request JSON, and the failing
     * status or URL.
     */
    public String performPostRequestForSaveDeviceInfo(String connectionName, RequestType requestType, Object object) {
        String jsonString = null;
        String response = null;
        if (connectionName != null) {
            jsonString = getJsonStringFromObject(object);

            String tag = getClass().getSimpleName();
            Utility.showLog(tag, " Service Url " + connectionName);
            Utility.showLog(tag, "Request : " + jsonString);

            try {
                HttpPost httpPostRequest = createPostRequestWithJSon(connectionName, jsonString);
                httpPostRequest.setParams(getHttpParams(HttpRequestType.POST));

                DefaultHttpClient httpClient = new DefaultHttpClient();
                httpClient.getParams().setParameter("http.protocol.content-charset", "UTF-8");

                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpPostRequest);
                int statusCode = httpResponse.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    response = getResponseString(httpResponse);
                } else {
                    Utility.showLog(tag, " Error " + statusCode + " for URL " + connectionName);
                    return null;
                }

            } catch (Exception e) {
                Utility.showLog(tag, " Error for URL " + connectionName);
                e.printStackTrace();
                return null;
            }
        }

        return response;
    }

    /**
     * Reads the entity line by line with the platform default charset; readLine strips line
     * terminators, so a multi-line body comes back joined with no newlines.
     */
    public final String getResponseString(HttpResponse httpResponse) throws IOException {
        String response;
        InputStream inputStream = httpResponse.getEntity().getContent();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }

        response = sb.toString();
        return response;
    }

    public synchronized String getJsonStringFromObject(Object object) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        try {
            Utility.showLog("Error", gson.toJson(object));
            JSONObject jobject = new JSONObject(gson.toJson(object));
            return jobject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same serialization as getJsonStringFromObject, returning the parsed JSONObject instead of
     * its text; both are synchronized on the shared instance, so concurrent calls run one at a
     * time.
     */
    public synchronized JSONObject getJsonFromObject(Object object) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        try {
            Utility.showLog("Error", gson.toJson(object));
            JSONObject jobject = new JSONObject(gson.toJson(object));
            return jobject;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the JSON as a UTF-8 body with Content-Type application/json; the declared exception
     * covers unsupported encodings, which UTF-8 never triggers.
     */
    public final HttpPost createPostRequestWithJSon(String connectionName, String jSonString) throws UnsupportedEncodingException {
        HttpPost httpPostRequest = new HttpPost(connectionName);
        StringEntity strEntity = new StringEntity(jSonString, HTTP.UTF_8);
        strEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));

        httpPostRequest.setEntity(strEntity);
        return httpPostRequest;
    }

    /**
     * Builds fresh parameters on each call: UTF-8 content and element charsets, then connection
     * and socket timeouts chosen by type, where any type other than POST gets the GET values.
     */
    public final HttpParams getHttpParams(HttpRequestType type) {
        HttpParams parameters = new BasicHttpParams();

        HttpProtocolParams.setContentCharset(parameters, HTTP.UTF_8);
        HttpProtocolParams.setHttpElementCharset(parameters, HTTP.UTF_8);

        if (type == HttpRequestType.POST) {
            HttpConnectionParams.setConnectionTimeout(parameters, HTTP_POST_CONNECTION_TIMEOUT);
            // SoTimeout bounds each wait for data on the socket, not the whole transfer.
            HttpConnectionParams.setSoTimeout(parameters, HTTP_POST_WAITING_FOR_DATA_TIMEOUT);
        } else {
            HttpConnectionParams.setConnectionTimeout(parameters, HTTP_GET_CONNECTION_TIMEOUT);
            HttpConnectionParams.setSoTimeout(parameters, HTTP_GET_WAITING_FOR_DATA_TIMEOUT);
        }

        return parameters;
    }

    /**
     * Selects the timeout set in getHttpParams and supplies the method name in performGetRequest.
     */
    public enum HttpRequestType {GET, POST}

}
