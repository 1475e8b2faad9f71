/*
 * Fetches the current WSDL version from a URL the caller supplies. The builder collects the shop
 * id, password and URL, and prepareRequest wraps them with the stored language into a
 * ServiceContext. request() obtains an interface for that URL, forwards the raw Retrofit response
 * or failure to the caller, and logs codes 0, 1 and 2 around the call.
 */
package com.renvanor.smd.apimanager;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.GetWsdlVersionRequest;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.GetWsdlVersionResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigurationManager {

    public GetWsdlVersionRequest request;
    /**
     * Base URL the request is sent to, passed to ManagerApplication.setApiInterface on every
     * request.
     */
    public String url;

    private ConfigurationManager(ConfigurationBuilder builder){
        request = builder.request;
        url = builder.url;
    }

    public void request(final Callback<GetWsdlVersionResult> callback){
        EventLogManager.getInstance().addLog(0,
                RequestType.GET_WSDL_VERSION.getStringValue());

        // The interface is obtained per call from setApiInterface with this manager's url, not
        // from getApiInterface as the other managers use.
        ManagerApplication.setApiInterface(url).getWsdlVersion(request).enqueue(new Callback<GetWsdlVersionResult>() {
            @Override
            public void onResponse(Call<GetWsdlVersionResult> call, Response<GetWsdlVersionResult> response) {

                // The response is passed through unparsed, so the caller must check the status and
                // body itself. Code 1 is logged only after the callback returns.
                callback.onResponse(call, response);

                EventLogManager.getInstance().addLog(1,
                        RequestType.GET_WSDL_VERSION.getStringValue());
            }

            @Override
            public void onFailure(Call<GetWsdlVersionResult> call, Throwable t) {
                callback.onFailure(call, t);

                EventLogManager.getInstance().addLog(2,
                        RequestType.GET_WSDL_VERSION.getStringValue());
            }
        });

    }

    public static class ConfigurationBuilder{
        public ServiceContext context;
        public GetWsdlVersionRequest request;
        public String shopId, password, url;

        /**
         * Reads shopId and password as they stand, so shopId() and password() must be called
         * before prepareRequest, or the context gets nulls.
         */
        public final void prepareContext(){

            String lng = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang),Language.ENGLISH.getId()));

            this.context = new ServiceContext(shopId,password,lng);
        }

        /**
         * Calling it again rebuilds both the context and the request from the builder's current
         * fields.
         */
        public ConfigurationBuilder prepareRequest(){
            prepareContext();

            request = new GetWsdlVersionRequest();
            request.setContext(context);

            return this;
        }

        /**
         * Independent of prepareRequest, so it may be set before or after it, as long as it comes
         * before build.
         */
        public ConfigurationBuilder url(String url){
            this.url = url;

            return this;
        }

        public ConfigurationBuilder shopId(String shopId){
            this.shopId=shopId;

            return this;
        }

        public ConfigurationBuilder password(String password){
            this.password = password;

            return this;
        }

        /**
         * Copies only the request and the url into the manager.
         */
        public ConfigurationManager build(){
            return new ConfigurationManager(this);
        }
    }
}
