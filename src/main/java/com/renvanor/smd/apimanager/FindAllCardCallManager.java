/*
 * Builds and sends the lookup of person cards by card number, and passes the service's response
 * straight to the caller. The nested builder is used in order: prepareContext and prepareCriteria
 * fill its fields, getRequest packs them into a GetCardRequest, and build hands that request to a
 * new manager. request enqueues the call asynchronously. It writes event log code 0 before
 * sending, 1 when a response arrives and 2 on failure, each before forwarding to the given
 * callback.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.GetCardRequest;
import com.renvanor.smd.webservicecalls.request.entities.Criteria;
import com.renvanor.smd.webservicecalls.request.entities.Includes;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.GetFullCardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindAllCardCallManager {

    /**
     * Set only from the builder: it is whatever getRequest last produced, or null if build ran
     * before getRequest.
     */
    public GetCardRequest request;

    private FindAllCardCallManager(FindAllCardCallBuilder builder) {
        this.request = builder.request;
    }

    public void request(final Callback<GetFullCardResponse> callback) {

        EventLogManager.getInstance().addLog(0, RequestType.FIND_PERSON_CARDS.getStringValue());

        Call<GetFullCardResponse> call = ManagerApplication.getApiInterface().getFindPersonCards(request);

        call.enqueue(new Callback<GetFullCardResponse>() {
            @Override
            public void onResponse(Call<GetFullCardResponse> call, Response<GetFullCardResponse> response) {
                EventLogManager.getInstance().addLog(1, RequestType.FIND_PERSON_CARDS.getStringValue());
                // The raw Retrofit Response is forwarded, so non-2xx statuses also arrive here
                // with a null body; the caller must check isSuccessful itself.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<GetFullCardResponse> call, Throwable t) {
                EventLogManager.getInstance().addLog(2, RequestType.FIND_PERSON_CARDS.getStringValue());
                callback.onFailure(call, t);
            }
        });
    }

    public static class FindAllCardCallBuilder {

        public GetCardRequest request;
        public ServiceContext context;
        public Criteria criteria;

        public FindAllCardCallManager build() {
            return new FindAllCardCallManager(this);
        }

        public FindAllCardCallBuilder prepareContext() {

            Context appContext = ManagerApplication.getAppContext();
            // The stored language id, with the English id as the default argument, is mapped to
            // its string value by Language before it goes into the context.
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            context = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""),
                    Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""),
                    language);
            return this;
        }

        public FindAllCardCallBuilder prepareCriteria(final String cardCode) {

            Includes includes = new Includes();

            // Person and guest details are requested but never the image, unlike
            // GetCardCallManager, where the image depends on a preference.
            includes.setPersonDetails(true);
            includes.setIncludeGuestDetails(true);
            includes.setPersonImage(false);

            criteria = new Criteria();
            criteria.setNumber(cardCode);
            criteria.setIncludeDetail(includes);

            return this;
        }

        /**
         * Copies the current context and criteria fields, so prepareContext and prepareCriteria
         * must run first or the request carries null for them.
         */
        public FindAllCardCallBuilder getRequest() {

            request = new GetCardRequest();
            request.setContext(context);
            request.setCriteria(criteria);

            return this;
        }
    }
}
