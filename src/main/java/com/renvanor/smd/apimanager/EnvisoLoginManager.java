/*
 * Logs a user in with email and password and reports the parsed reply or an error through a
 * callback. The builder's prepareCredentials wraps the two values in Credentials inside a login
 * request, and build hands that request to a new manager; without prepareCredentials the request
 * is null. request() sends it with the given api key and logs codes 0, 1 and 2 at send, response
 * and transport failure.
 */
package com.renvanor.smd.apimanager;

import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.entities.Credentials;
import com.renvanor.smd.webservicecalls.request.entities.EnvisoLoginRequest;
import com.renvanor.smd.webservicecalls.response.EnvisoLoginResponse;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnvisoLoginManager {

    public EnvisoLoginRequest request;

    private EnvisoLoginManager(EnvisoLoginBuilder envisoLoginBuilder) {
        request = envisoLoginBuilder.request;
    }

    public void request(final EnvisoAPICallback<EnvisoLoginResponse> callback, String apiKey) {

        Call<EnvisoLoginResponse> call = ManagerApplication.getEnvisoAPIClient().envisoLogin(request, apiKey);
        EventLogManager.getInstance().addLog(0, RequestType.ENVISO_LOGIN.getStringValue());

        call.enqueue(new Callback<EnvisoLoginResponse>() {
            @Override
            public void onResponse(Call<EnvisoLoginResponse> call, Response<EnvisoLoginResponse> response) {
                EventLogManager.getInstance().addLog(1, RequestType.ENVISO_LOGIN.getStringValue());
                // Success needs status 200 exactly; another 2xx status falls to the error branch,
                // where Retrofit gives no error body, so the callback gets -1. A readable error
                // body reports the HTTP status with the first error's message; an unreadable or
                // non-JSON body gives -1 and the generic text.
                if(response.isSuccessful() && response.code() == 200) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        if (response.errorBody() == null) throw new IOException("No error body");
                        String errorMessage = response.errorBody().string();
                        EnvisoAPIErrorParsor apiErrorParsor = new EnvisoAPIErrorParsor().init(errorMessage);
                        callback.onFailed(response.code(), apiErrorParsor.getMessage());
                    } catch (IOException | JSONException e) {
                        callback.onFailed(-1, "Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<EnvisoLoginResponse> call, Throwable t) {
                // Transport failures use the same -1 code and generic text as unreadable error
                // replies.
                callback.onFailed(-1, "Something went wrong");
                EventLogManager.getInstance().addLog(2, RequestType.ENVISO_LOGIN.getStringValue());
            }
        });
    }

    public static class EnvisoLoginBuilder {
        
        public EnvisoLoginRequest request;
        public Credentials credentials;
        
        public EnvisoLoginManager build() {
            return new EnvisoLoginManager(this);
        }

        public EnvisoLoginBuilder prepareCredentials(String id, String password) {
            credentials = new Credentials();
            credentials.setEmail(id);
            credentials.setPassword(password);
            
            request = new EnvisoLoginRequest();
            request.setCredentials(credentials);
            return this;
        }

    }
}
