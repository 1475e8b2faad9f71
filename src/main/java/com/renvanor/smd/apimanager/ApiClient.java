/*
 * Builds and caches one shared Retrofit instance that uses Gson conversion and an OkHttp client
 * with timeouts. getClient reuses the cached instance while the requested base URL is unchanged
 * and replaces it otherwise. resetClient clears it, so the next getClient call builds a new one.
 */
package com.renvanor.smd.apimanager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit retrofit = null;
    /**
     * Seconds used for the connect, read and write timeouts. The cached Retrofit keeps the client
     * it was built with, so a new value only applies once a new instance is built.
     */
    public static long TIMEOUT = 30;

    public static Retrofit getClient(String BASE_URL) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry credentials, so only the request line is logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        if(retrofit==null){
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL+ "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }else if(!retrofit.baseUrl().toString().equals(BASE_URL+ "/"))
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL+ "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

        return retrofit;
    }

    //reset retrofit client so a new one can be created with updated url
    public static void resetClient(){
        retrofit = null;
    }

}
