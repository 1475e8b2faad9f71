/*
 * Creates Retrofit service implementations for the App Center API, with Gson converting JSON. The
 * static block sets up a shared builder, client builder and logging interceptor once.
 * createService attaches the interceptor on first use, then either reuses the prebuilt Retrofit
 * or, when the URL property holds a value, builds one against that URL.
 */
package com.renvanor.smd.appupdate;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    public static Retrofit.Builder builder;
    public static Retrofit retrofit;
    public static HttpLoggingInterceptor loggingInterceptor;
    public static OkHttpClient.Builder httpClient;

    public static final String BASE_URL = "https://api.appcenter.ms/v0.1/apps/";
    /** When this JVM system property is set (README, "App Center stand-in"), its URL replaces BASE_URL. */
    public static final String URL_PROPERTY = "admission.appcenter.url";

    static {
        builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create());
        retrofit = builder.build();
        loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient = new OkHttpClient.Builder();
    }


    public static <S> S createService(
            Class<S> serviceClass) {

        // The contains check stops the interceptor from being added again on later calls, so BASIC
        // logging (request and response lines) happens once per request.
        if (!httpClient.interceptors().contains(loggingInterceptor)) {
            httpClient.addInterceptor(loggingInterceptor);
            builder.client(httpClient.build());
        }
        String url = System.getProperty(URL_PROPERTY, "").trim();
        if (!url.isEmpty()) {
            // Retrofit rejects a base URL without a trailing slash, so one is appended when it is
            // missing; a blank or whitespace-only property falls through to the default.
            return builder.baseUrl(url.endsWith("/") ? url : url + "/").build().create(serviceClass);
        }
        return retrofit.create(serviceClass);
    }

}
