/*
 * Requests one page of subscriptions for a person card and forwards the raw Retrofit response to
 * the caller. The builder is used in order: prepareContext, then prepareCriteria with the card id
 * and paging, then getRequest, then build. prepareCriteria narrows the search to the selected
 * reader when the reader preference allows it. It also records the card id in the shared
 * Utility.PERSON_CARD_ID as a side effect. request logs code 0 before sending, 1 on a response and
 * 2 on failure, each before the caller's callback.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.FindSubscriptionsRequest;
import com.renvanor.smd.webservicecalls.request.Paging;
import com.renvanor.smd.webservicecalls.request.entities.Criteria;
import com.renvanor.smd.webservicecalls.request.entities.Includes;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.FindSubscriptionResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindSubscriptionsCallManager {

    public FindSubscriptionsRequest request;

    private FindSubscriptionsCallManager(FindSubscriptionsCallBuilder builder) {
        request = builder.request;
    }

    public void request(final Callback<FindSubscriptionResult> callback) {

        EventLogManager.getInstance().addLog(0, RequestType.FIND_SUBSCRIPTION.getStringValue());

        Call<FindSubscriptionResult> call = ManagerApplication.getApiInterface().findSubscriptionResult(request);

        call.enqueue(new Callback<FindSubscriptionResult>() {
            @Override
            public void onResponse(Call<FindSubscriptionResult> call, Response<FindSubscriptionResult> response) {
                EventLogManager.getInstance().addLog(1, RequestType.FIND_SUBSCRIPTION.getStringValue());
                // Non-2xx responses also come here with a null body; only network or conversion
                // errors reach onFailure.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<FindSubscriptionResult> call, Throwable t) {
                EventLogManager.getInstance().addLog(2, RequestType.FIND_SUBSCRIPTION.getStringValue());
                callback.onFailure(call, t);
            }
        });
    }

    public static class FindSubscriptionsCallBuilder {

        public FindSubscriptionsRequest request;
        public ServiceContext context;
        public Criteria criteria;

        public FindSubscriptionsCallManager build() {
            return new FindSubscriptionsCallManager(this);
        }

        public FindSubscriptionsCallBuilder prepareContext() {

            Context appContext = ManagerApplication.getAppContext();
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            context = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""),
                    Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""),
                    language);
            return this;
        }

        /**
         * startPage and pageSize go into Paging unchanged. isShowInvalid switches inactive and
         * invalid subscriptions in or out together.
         */
        public FindSubscriptionsCallBuilder prepareCriteria(String personId, int startPage, int pageSize, boolean isShowInvalid) {

            Includes includes = new Includes();

            includes.setInactive(isShowInvalid);
            includes.setInvalid(isShowInvalid);
            // Log, person cards and image are always left out. Exposition info, invalidity reasons
            // and price group are always included, whatever isShowInvalid is.
            includes.setLog(false);
            includes.setPersonCards(false);
            includes.setImage(false);
            includes.setExpositionInfo(true);
            includes.setInvalidityReasons(true);
            includes.setPriceGroup(true);

            criteria = new Criteria();
            criteria.setIncludeDetail(includes);
            criteria.setPersonCardId(personId);
            criteria.setPaging(new Paging(startPage, pageSize));

            criteria.setListForReader(true);

            // The reader id is added only when the select-reader preference is on (true when
            // unset) and a non-empty reader id is stored. Otherwise the criteria sets
            // listForReader but carries no reader id.
            if(Prefs.getBoolean(ManagerApplication.getAppContext().getResources().getString(R.string.pref_select_reader),true) && (!Prefs.getString("SELECTED_READER_ID").equalsIgnoreCase(""))){
                criteria.setReaderId(Prefs.getString("SELECTED_READER_ID", Prefs.getString("SELECTED_READER_ID")));
            }

            // Written while the request is still being built, so it holds this card id even if the
            // call is never sent or fails. Readers of it see the last card prepared, not the last
            // one answered.
            Utility.PERSON_CARD_ID = personId;

            return this;
        }

        /**
         * Must follow prepareContext and prepareCriteria; it copies their fields as they are at
         * this moment.
         */
        public FindSubscriptionsCallBuilder getRequest() {

            request = new FindSubscriptionsRequest();
            request.setContext(context);
            request.setCriteria(criteria);

            return this;
        }
    }
}
