/*
 * Asks the server whether a verification code is valid for a card number, using an asynchronous
 * Retrofit call. The nested builder is driven in order. prepareContext sets the service context,
 * prepareValidVerificationCodeCriteria sets the card number and code, getRequest combines both
 * into a request, and build hands that request to the manager. request logs the call and each
 * outcome to the event log and then forwards the result to the caller's callback.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.CodeValidationRequest;
import com.renvanor.smd.webservicecalls.request.VerificationCodeCriteria;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.ValidationResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verify code call to verify verification code.
 */
public class VerifyCodeCallManager {
    /**
     * Taken from the builder at build time; it is null unless getRequest ran first.
     */
    public CodeValidationRequest request;

    private VerifyCodeCallManager(VerifyCodeCallBuilder verifyCodeCallBuilder) {
        request = verifyCodeCallBuilder.request;
    }

    /**
     * Log code 0 is written before the call is even created, then code 1 on a response or code 2
     * on failure, each before the caller's callback runs. Any HTTP status reaches onResponse, so
     * the caller must inspect the response code and body.
     */
    public void request(final Callback<ValidationResult> callback) {
        EventLogManager.getInstance().addLog(0, RequestType.IS_VALID_VERIF_CODE.getStringValue());
        ManagerApplication.getApiInterface().verifyCode(request).enqueue(new Callback<ValidationResult>() {
            @Override
            public void onResponse(Call<ValidationResult> call, Response<ValidationResult> response) {
                EventLogManager.getInstance().addLog(1, RequestType.IS_VALID_VERIF_CODE.getStringValue());
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ValidationResult> call, Throwable t) {
                EventLogManager.getInstance().addLog(2, RequestType.IS_VALID_VERIF_CODE.getStringValue());
                callback.onFailure(call, t);
            }
        });
    }

    public static class VerifyCodeCallBuilder {
        public ServiceContext context;
        public CodeValidationRequest request;
        public VerificationCodeCriteria verificationCodeCriteria;

        public VerifyCodeCallBuilder() {
        }

        public VerifyCodeCallManager build() {
            return new VerifyCodeCallManager(this);
        }

        public VerifyCodeCallBuilder prepareContext() {
            Context appContext = ManagerApplication.getAppContext();
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            ServiceContext serviceContext = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""), Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""), language);
            context = serviceContext;
            return this;
        }

        /**
         * Replaces any earlier criteria with a new object holding only this card number and code.
         */
        public VerifyCodeCallBuilder prepareValidVerificationCodeCriteria(String cardNumber, String code) {
            verificationCodeCriteria = new VerificationCodeCriteria();
            verificationCodeCriteria.setCardNumber(cardNumber);
            verificationCodeCriteria.setCode(code);
            return this;
        }


        /**
         * Uses whatever context and criteria hold at this moment, so both preparing methods must
         * run before it.
         */
        public VerifyCodeCallBuilder getRequest() {
            request = new CodeValidationRequest();
            request.setContext(context);
            request.setCodeValid(verificationCodeCriteria);
            return this;
        }
    }
}
