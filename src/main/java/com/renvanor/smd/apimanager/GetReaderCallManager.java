/*
 * Fetches the readers for the configured shop and forwards the raw Retrofit response to the
 * caller. The request carries only the service context and no criteria, so the builder needs just
 * prepareContext, getRequest and build, in that order. request creates the Call, logs code 0 and
 * then enqueues it. Code 1 is logged on a response and code 2 on failure, each before the caller's
 * callback runs, so the entry exists even if the callback throws.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.GetReaderRequest;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetReaderCallManager {

    public GetReaderRequest request;

    private GetReaderCallManager(GetReaderCallBuilder builder) {
        request = builder.request;
    }

    public void request(final Callback<GetReaderResult> callback) {

        Call<GetReaderResult> call = ManagerApplication.getApiInterface().getReaders(request);

        EventLogManager.getInstance().addLog(0, RequestType.GET_READERS.getStringValue());
        call.enqueue(new Callback<GetReaderResult>() {
            @Override
            public void onResponse(Call<GetReaderResult> call, Response<GetReaderResult> response) {
                EventLogManager.getInstance().addLog(1, RequestType.GET_READERS.getStringValue());
                // HTTP error statuses arrive here with a null body, not through onFailure, so the
                // caller must check isSuccessful.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<GetReaderResult> call, Throwable t) {
                EventLogManager.getInstance().addLog(2, RequestType.GET_READERS.getStringValue());
                callback.onFailure(call, t);
            }
        });
    }

    public static class GetReaderCallBuilder {

        public GetReaderRequest request;
        public ServiceContext context;

        public GetReaderCallManager build() {
            return new GetReaderCallManager(this);
        }

        public GetReaderCallBuilder prepareContext() {

            Context appContext = ManagerApplication.getAppContext();
            // Shop and password come from preferences and fall back to empty strings when they are
            // not stored.
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            context = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""),
                    Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""),
                    language);
            return this;
        }

        /**
         * Reads context at call time, so prepareContext must come first or the request is sent
         * with a null context.
         */
        public GetReaderCallBuilder getRequest() {

            request = new GetReaderRequest();
            request.setContext(context);

            return this;
        }
    }
}
