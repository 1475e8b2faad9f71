/*
 * Fetches application configuration entries from the server through an asynchronous Retrofit call.
 * The nested builder must be driven in order. prepareContext and prepareCriteria fill its context
 * and criteria fields, getRequest copies both into a new request, and build passes that request to
 * the manager. request then queues the call and forwards its outcome unchanged to the caller's
 * callback, writing only the queued entry to the event log.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.AppConfigSearchCriteria;
import com.renvanor.smd.webservicecalls.request.LoadAppConfigRequest;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.LoadAppConfigResult;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This call is used to get configurations from server.
 */
public class LoadAppConfigCallManager {
    /**
     * Stays null if getRequest was not called on the builder before build.
     */
    public LoadAppConfigRequest request;

    private LoadAppConfigCallManager(LoadAppConfigCallBuilder loadAppConfigCallBuilder) {
        request = loadAppConfigCallBuilder.request;
    }

    /**
     * Writes log code 0 once the call is created; the response or failure goes straight to
     * callback, with no further log entry.
     */
    public void request(final Callback<LoadAppConfigResult> callback) {
        Call<LoadAppConfigResult> call = ManagerApplication.getApiInterface().loadApplicationConfigurations(request);
        EventLogManager.getInstance().addLog(0, RequestType.LOAD_APP_CONFIG.getStringValue());
        call.enqueue(new Callback<LoadAppConfigResult>() {
            @Override
            public void onResponse(Call<LoadAppConfigResult> call, Response<LoadAppConfigResult> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<LoadAppConfigResult> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }


    public static class LoadAppConfigCallBuilder {
        public LoadAppConfigCallBuilder() {
        }

        public ServiceContext context;
        public LoadAppConfigRequest request;
        public AppConfigSearchCriteria criteria;


        public LoadAppConfigCallManager build() {
            return new LoadAppConfigCallManager(this);
        }

        /**
         * Stores the service context only in the context field; getRequest must run afterwards to
         * place it in a request. When nothing is stored, the language falls back to the English id
         * and the shop and password fall back to empty strings.
         */
        public LoadAppConfigCallBuilder prepareContext() {
            Context appContext = ManagerApplication.getAppContext();
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            ServiceContext serviceContext = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""), Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""), language);
            context = serviceContext;
            return this;
        }

        /**
         * Requests exactly one configuration name, chosen by the DEBUG boolean resource: the debug
         * name when it is true, otherwise the regular one.
         */
        public LoadAppConfigCallBuilder prepareCriteria() {
            ArrayList<String> configs = new ArrayList<>();
            if(ManagerApplication.getAppContext().getResources().getBoolean(R.bool.DEBUG))
                configs.add(ManagerApplication.getAppContext().getResources().getString(R.string.app_config_name_debug));
            else
                configs.add(ManagerApplication.getAppContext().getResources().getString(R.string.app_config_name));
            criteria = new AppConfigSearchCriteria();
            criteria.setIncludes(configs);
            return this;
        }


        /**
         * Reads context and criteria as they stand, so prepareContext and prepareCriteria must
         * come first; if either was skipped, that part of the request is null. Each call replaces
         * request with a fresh object.
         */
        public LoadAppConfigCallBuilder getRequest() {
            request = new LoadAppConfigRequest();
            request.setContext(context);
            request.setAppConfigSearchCriteria(criteria);
            return this;
        }
    }
}
