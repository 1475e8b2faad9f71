/*
 * Sends the reader-summary request to the server through an asynchronous Retrofit call and reports
 * the outcome to a callback the caller supplies. A caller chains the nested builder in order.
 * prepareContext creates the request and fills its service context from stored preferences,
 * setCriteria adds the reader id and date range, and build hands the request to the manager.
 * request then queues the call and wraps the caller's callback, so each stage is written to the
 * event log before the caller sees it.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.GetReaderSummaryRequest;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.GenericResult;
import com.renvanor.smd.webservicecalls.response.GetReaderSummaryResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class Prepare request and get response from server.
 */
public class GetReaderSummaryCallManager {
    /**
     * The request taken from the builder at build time; it is sent as it stands on every call to
     * request.
     */
    public GetReaderSummaryRequest request;

    private GetReaderSummaryCallManager(GetReaderSummaryCallBuilder getReaderSummaryCallBuilder) {
        request = getReaderSummaryCallBuilder.request;
    }


    /**
     * Logs code 0 when the call is queued, then code 1 when a response arrives or code 2 on
     * failure, each before forwarding to callback. Retrofit delivers any HTTP response to
     * onResponse, error statuses included, so callback must check the response itself.
     */
    public void request(final Callback<GenericResult<GetReaderSummaryResult>> callback) {

        final Callback<GenericResult<GetReaderSummaryResult>> readerSummaryResultCall = new Callback<GenericResult<GetReaderSummaryResult>>() {
            @Override
            public void onResponse(Call<GenericResult<GetReaderSummaryResult>> call, Response<GenericResult<GetReaderSummaryResult>> response) {
                EventLogManager.getInstance().addLog(1, RequestType.GET_READER_SUMMARY.getStringValue());
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<GenericResult<GetReaderSummaryResult>> call, Throwable t) {
                EventLogManager.getInstance().addLog(2, RequestType.GET_READER_SUMMARY.getStringValue());
                callback.onFailure(call, t);
            }
        };

        Call<GenericResult<GetReaderSummaryResult>> call = ManagerApplication.getApiInterface().getReaderSummary(request);
        EventLogManager.getInstance().addLog(0, RequestType.GET_READER_SUMMARY.getStringValue());
        // enqueue returns at once; the outcome arrives later through readerSummaryResultCall.
        call.enqueue(readerSummaryResultCall);
    }


    public static class GetReaderSummaryCallBuilder {
        public GetReaderSummaryRequest request;
        public ServiceContext context;

        public GetReaderSummaryCallBuilder() {
        }

        public GetReaderSummaryCallManager build() {
            return new GetReaderSummaryCallManager(this);
        }

        /**
         * Must run before setCriteria, because it creates the request that setCriteria writes
         * into; calling setCriteria first throws a NullPointerException. The language falls back
         * to the English id when none is saved, and the shop and web-service password fall back to
         * empty strings when unset.
         */
        public GetReaderSummaryCallBuilder prepareContext(){
            request = new GetReaderSummaryRequest();
            Context appContext = ManagerApplication.getAppContext();
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            ServiceContext serviceContext = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""), Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""), language);
            request.setContext(serviceContext);

            return this;
        }

        public GetReaderSummaryCallBuilder setCriteria(String readerId, String from, String until) {
            request.setCriteria(readerId, from, until);
            return this;
        }
    }
}
