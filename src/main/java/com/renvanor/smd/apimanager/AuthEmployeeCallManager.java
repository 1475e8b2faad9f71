/*
 * Authenticates an employee against the web service and reduces the reply to one string for the
 * caller. The builder is used in order: prepareCredentials, prepareContext, getRequest, build.
 * request() then enqueues the call and writes event log entries with code 0 when sent, 1 when a
 * response arrives and 2 on failure. A successful login also stores the person id in preferences.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.AuthEmpRequest;
import com.renvanor.smd.webservicecalls.request.entities.Credentials;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.AuthEmpResult;
import com.renvanor.smd.webservicecalls.response.AuthEmpResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthEmployeeCallManager {

    /**
     * Copied from the builder at build time; it is null if getRequest was never called on the
     * builder.
     */
    public AuthEmpRequest request;

    private AuthEmployeeCallManager(AuthEmployeeBuilder builder) {
        this.request = builder.request;
    }

    public void request(final GenericApiCallback<AuthEmpResult> callback){
        Call<AuthEmpResult> call = ManagerApplication.getApiInterface().authEmployees(request);

        // Logged before enqueue, so code 0 is recorded even when the call later fails.
        EventLogManager.getInstance().addLog(0, RequestType.AUTH_EMP.getStringValue());

        call.enqueue(new Callback<AuthEmpResult>() {
            @Override
            public void onResponse(Call<AuthEmpResult> call, Response<AuthEmpResult> response) {

                EventLogManager.getInstance().addLog(1,
                        RequestType.AUTH_EMP.getStringValue());

                AuthEmpResult result = response.body();

                // The outcome maps to a string: the person id on success, "invalidUsername" when
                // the success flag is false, and "error" when the body or its nested result is
                // null. Retrofit gives a null body for non-2xx replies, so HTTP errors also end up
                // as "error".
                if(result!=null){
                    AuthEmpResultData data = result.getAuthenticateEmployeeResult();
                    if(data!=null){
                        if(data.getSuccess()) {

                            // Stored before the callback runs, so the callback can already read
                            // "employeeId" from preferences.
                            Prefs.putString("employeeId", response.body().getAuthenticateEmployeeResult().getPersonId());
                            callback.onResponse(call, response.body().getAuthenticateEmployeeResult().getPersonId());

                        }
                        else
                            callback.onResponse(call, "invalidUsername");
                    }else{
                        callback.onResponse(call, "error");
                    }
                }else{
                    callback.onResponse(call, "error");
                }


            }

            @Override
            public void onFailure(Call<AuthEmpResult> call, Throwable t) {
                // The failure is passed on unchanged, and code 2 is logged only after the callback
                // returns.
                callback.onFailure(call, t);

                EventLogManager.getInstance().addLog(2,
                        RequestType.AUTH_EMP.getStringValue());

            }
        });
    }

    public static class AuthEmployeeBuilder{
        public Credentials credentials;
        public ServiceContext context;
        public AuthEmpRequest request;

        /**
         * Replaces any earlier credentials; nothing is sent until getRequest copies them into the
         * request.
         */
        public AuthEmployeeBuilder prepareCredentials(String username, String password){
            credentials = new Credentials();
            credentials.setUsername(username);
            credentials.setPassword(password);

            return this;
        }

        public AuthEmployeeBuilder prepareContext(Context ctx){
            // The language comes from the stored id, defaulting to English. The shop id and
            // webservice password fall back to empty strings when they are not stored.
            String lng = Language.getValueFromId(Prefs.getInt(ctx.getResources().getString(R.string.pref_lang),Language.ENGLISH.getId()));
            context = new ServiceContext(Prefs.getString(ctx.getResources().getString(R.string.pref_shop), ""),
                    Prefs.getString(ctx.getResources().getString(R.string.pref_webservice_password), ""),
                    lng);

            return this;
        }

        /**
         * Must come after prepareCredentials and prepareContext, because it copies the fields as
         * they are at that moment, and a skipped step leaves null in the request. Despite its
         * name, it returns the builder, not the request.
         */
        public AuthEmployeeBuilder getRequest(){
            request = new AuthEmpRequest();
            request.setContext(context);
            request.setCredentials(credentials);

            return this;
        }

        /**
         * Only the request is carried over; the credentials and context fields stay on the
         * builder.
         */
        public AuthEmployeeCallManager build(){
            return new AuthEmployeeCallManager(this);
        }
    }
}
