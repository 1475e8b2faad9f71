/*
 * Posts a scanned ticket number to the scan endpoint and reports the reply through a callback. The
 * builder collects api key, tenant key, bearer token and ticket number in any order, and build
 * passes them to the private constructor. request() turns the three credentials into headers and
 * enqueues the call, logging codes 0, 1 and 2 at send, response and transport failure.
 */
package com.renvanor.smd.apimanager;

import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.entities.EnvisoScanResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnvisoScanManager {

    public String apiKey;
    public String tenantKey;
    public String token;
    public String ticketNumber;

    private EnvisoScanManager(String apiKey, String tenantSecretKey, String token, String ticketNumber) {
        this.apiKey = apiKey;
        tenantKey = tenantSecretKey;
        this.token = token;
        this.ticketNumber = ticketNumber;
    }

    public void request(final EnvisoAPICallback<EnvisoScanResponse> callback) {

        Map<String, String> headers = prepareHeaders();
        Call<EnvisoScanResponse> call = ManagerApplication.getEnvisoAPIClient().envisoScan(ticketNumber, headers);
        EventLogManager.getInstance().addLog(0, RequestType.ENVISO_SCAN.getStringValue());

        call.enqueue(new Callback<EnvisoScanResponse>() {
            @Override
            public void onResponse(Call<EnvisoScanResponse> call, Response<EnvisoScanResponse> response) {
                EventLogManager.getInstance().addLog(1, RequestType.ENVISO_SCAN.getStringValue());
                // Any 2xx status counts as success here, unlike login, which needs 200 exactly.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    try {
                        String errorMessage = response.errorBody().string();
                        EnvisoAPIErrorParsor apiErrorParsor = new EnvisoAPIErrorParsor().init(errorMessage);
                        // The code passed on comes from the body's own code field, not the HTTP
                        // status. When the body cannot be read, is not JSON or lacks a code or
                        // message, the HTTP status is used instead, so a 404 with a non-JSON body
                        // reports 404.
                        callback.onFailed(apiErrorParsor.getCode(), apiErrorParsor.getMessage());
                    } catch (IOException | JSONException e) {
                        callback.onFailed(response.code(), "Something went wrong");
                    }
                }
            }

            @Override
            public void onFailure(Call<EnvisoScanResponse> call, Throwable t) {
                callback.onFailed(-1, "Something went wrong");
                EventLogManager.getInstance().addLog(2, RequestType.ENVISO_SCAN.getStringValue());
            }
        });
    }


    /**
     * Builds a fresh map on each call: x-api-key, X-TenantSecretKey, and an Authorization value of
     * Bearer followed by the token.
     */
    public final Map<String, String> prepareHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", apiKey);
        headers.put("X-TenantSecretKey", tenantKey);
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    /**
     * Each setter overwrites its field and returns the builder; unset fields reach the manager as
     * null.
     */
    public static class EnvisoScanBuilder {

        public String apiKey;
        public String tenantKey;
        public String token;
        public String ticketNumber;

        public EnvisoScanManager build() {
            return new EnvisoScanManager(apiKey, tenantKey, token, ticketNumber);
        }

        public EnvisoScanBuilder setAPIKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public EnvisoScanBuilder setTenantKey(String tenantKey) {
            this.tenantKey = tenantKey;
            return this;
        }

        public EnvisoScanBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public EnvisoScanBuilder setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
            return this;
        }
    }
}
