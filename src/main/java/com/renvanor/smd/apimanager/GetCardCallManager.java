/*
 * Looks up one card by its code and forwards the raw response to the caller, after stripping a
 * trailing newline marker from the code. The builder order is prepareContext, prepareCriteria,
 * getRequest, build; getRequest copies whatever context and criteria exist at that moment. Person
 * and guest details are always requested, and the person image only when the picture preference is
 * on. request logs code 0 before sending, 1 on a response and 2 on failure, before the caller's
 * callback.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;
import android.util.Log;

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
import com.renvanor.smd.webservicecalls.response.GetCardResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCardCallManager {

    public GetCardRequest request;

    private GetCardCallManager(GetCardCallBuilder builder) {
        request = builder.request;
    }

    public void request(final Callback<GetCardResult> callback) {

        EventLogManager.getInstance().addLog(0, RequestType.GET_CARD.getStringValue());

        Call<GetCardResult> call = ManagerApplication.getApiInterface().getCardResult(request);

        call.enqueue(new Callback<GetCardResult>() {
            @Override
            public void onResponse(Call<GetCardResult> call, Response<GetCardResult> response) {
                EventLogManager.getInstance().addLog(1, RequestType.GET_CARD.getStringValue());
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<GetCardResult> call, Throwable t) {
                EventLogManager.getInstance().addLog(2, RequestType.GET_CARD.getStringValue());
                callback.onFailure(call, t);
            }
        });
    }

    public static class GetCardCallBuilder {

        public GetCardRequest request;
        public ServiceContext context;
        public Criteria criteria;

        public GetCardCallManager build() {
            return new GetCardCallManager(this);
        }

        public GetCardCallBuilder prepareContext() {

            Context appContext = ManagerApplication.getAppContext();
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            context = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""),
                    Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""),
                    language);
            return this;
        }

        public GetCardCallBuilder prepareCriteria(final String cardCode) {

            // Defaults to true, so the image is included unless the preference is switched off.
            boolean needPicture = Prefs.getBoolean(
                    ManagerApplication.getAppContext().getResources().getString(R.string.pref_pic),
                    true);

            Includes includes = new Includes();
            includes.setIncludePersonDetail(true);
            includes.setIncludeGuestDetails(true);
            includes.setPersonDetails(true);
            includes.setPersonImage(needPicture);

            // Records the card code under event code 13 before any cleaning, so the log shows
            // exactly what was passed in.
            EventLogManager.getInstance().addLog(13, cardCode);
            Log.e("TAG", "prepareCriteria: "+ cardCode);
            // Strip a trailing newline marker in any of the forms a reader may send
            criteria = new Criteria();
            // In Java, "\\n" is a backslash followed by n, not a newline. "//n" is tested before
            // "/n" because it also ends with "/n": otherwise "12//n" would become "12/". replace
            // removes every occurrence, not only the last, so "a/nb/n" becomes "ab".
            if (cardCode.endsWith("\\n")) {
                criteria.setCard(cardCode.replace("\\n", ""));
            } else if (cardCode.endsWith("//n")) {
                criteria.setCard(cardCode.replace("//n", ""));
            } else if (cardCode.endsWith("/n")) {
                criteria.setCard(cardCode.replace("/n", ""));
            } else if (cardCode.endsWith("\n")) {
                // Only a real newline character is handled in this branch.
                criteria.setCard(cardCode.replace("\n", ""));
            } else {
                criteria.setCard(cardCode);
            }
            criteria.setIncludeDetail(includes);

            return this;
        }

        public GetCardCallBuilder getRequest() {

            request = new GetCardRequest();
            request.setContext(context);
            request.setCriteria(criteria);

            return this;
        }

    }
}
