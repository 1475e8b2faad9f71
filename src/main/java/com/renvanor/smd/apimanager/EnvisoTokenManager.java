/*
 * Renews an access token by posting a refresh token, and reports the reply or an error through a
 * callback. The builder takes the api key and current bearer token for the headers and wraps the
 * refresh token in a renewal request body. build passes all three to the manager, whose request()
 * sends them and logs codes 0, 1 and 2 at send, response and transport failure.
 */
package com.renvanor.smd.apimanager;

import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.EnvisoRenewTokenRequest;
import com.renvanor.smd.webservicecalls.response.EnvisoRenewTokenResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnvisoTokenManager {

    public String apiKey;
    public String token;
    public EnvisoRenewTokenRequest request;

    private EnvisoTokenManager(String apiKey, String token, EnvisoRenewTokenRequest request) {
        this.apiKey = apiKey;
        this.token = token;
        this.request = request;
    }

    public void request(final EnvisoAPICallback<EnvisoRenewTokenResponse> callback) {

        Map<String, String> headers = prepareHeaders();
        Call<EnvisoRenewTokenResponse> call = ManagerApplication.getEnvisoAPIClient().envisoRenewToken(request, headers);
        EventLogManager.getInstance().addLog(0, RequestType.ENVISO_TOKEN.getStringValue());

        call.enqueue(new Callback<EnvisoRenewTokenResponse>() {
            @Override
            public void onResponse(Call<EnvisoRenewTokenResponse> call, Response<EnvisoRenewTokenResponse> response) {
                EventLogManager.getInstance().addLog(1, RequestType.ENVISO_TOKEN.getStringValue());
                // Any 2xx status is success. On an error status the callback gets the HTTP status
                // with the first error's message; if the body cannot be read or parsed it gets -1
                // and the generic text, as transport failures do.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        String errorMessage = response.errorBody().string();
                        EnvisoAPIErrorParsor apiErrorParsor = new EnvisoAPIErrorParsor().init(errorMessage);
                        callback.onFailed(response.code(), apiErrorParsor.getMessage());
                    } catch (IOException | JSONException e) {
                        callback.onFailed(-1, "Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<EnvisoRenewTokenResponse> call, Throwable t) {
                callback.onFailed(-1, "Something went wrong");
                EventLogManager.getInstance().addLog(2, RequestType.ENVISO_TOKEN.getStringValue());
            }
        });
    }


    /**
     * Unlike scan, no tenant key header is sent. The bearer token is the current token, while the
     * refresh token travels in the body.
     */
    public final Map<String, String> prepareHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", apiKey);
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    public static class EnvisoTokenBuilder {

        public String apiKey;
        public String token;
        public EnvisoRenewTokenRequest request;

        public EnvisoTokenManager build() {
            return new EnvisoTokenManager(apiKey, token, request);
        }

        public EnvisoTokenBuilder setAPIKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public EnvisoTokenBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Creates a new request on each call, so a second call replaces the first; without this
         * call the manager's request is null.
         */
        public EnvisoTokenBuilder setRefreshToken(String refreshToken) {
            request = new EnvisoRenewTokenRequest();
            request.setRefreshToken(refreshToken);
            return this;
        }
    }
}
