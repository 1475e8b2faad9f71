/*
 * Builds and caches full endpoint URLs for a fixed set of request types by joining one base URL
 * with each RequestType path. It also holds the ServiceContext of shop, password and language that
 * goes with calls. The constructor fills the map once, so a changed base URL needs a new instance.
 */
package com.renvanor.smd.webservicecalls;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;

import java.util.HashMap;
import java.util.Map;

public class ServiceUrl {
    /**
     * Filled only by setServiceUrlByType; request types not put there have no entry, so
     * getServiceUrl returns null for them, for example SAVE_DEVICE_INFO or the ENVISO_ types.
     */
    public Map<RequestType, String> arrServiceUrl = null;
    public ServiceContext serviceContext;

    public String baseUrl, shopId, password, language;

    public ServiceUrl(String baseUrl, String shopId, String password, String language) {
        this.baseUrl = baseUrl;
        serviceContext = new ServiceContext(shopId, password, language);
        arrServiceUrl = new HashMap<RequestType, String>();
        // Must run after baseUrl is assigned, since every entry is built from it.
        setServiceUrlByType();
    }

    public final void setServiceUrlByType() {

        arrServiceUrl.put(RequestType.AUTH_EMP, setServiceUrl(baseUrl, RequestType.AUTH_EMP));
        arrServiceUrl.put(RequestType.FIND_EMP, setServiceUrl(baseUrl, RequestType.FIND_EMP));
        arrServiceUrl.put(RequestType.IS_VALID_VERIF_CODE, setServiceUrl(baseUrl, RequestType.IS_VALID_VERIF_CODE));
        arrServiceUrl.put(RequestType.GET_CARD, setServiceUrl(baseUrl, RequestType.GET_CARD));
        arrServiceUrl.put(RequestType.FIND_PERSON_CARDS, setServiceUrl(baseUrl, RequestType.FIND_PERSON_CARDS));
        arrServiceUrl.put(RequestType.DEVALUATE_SUBSCRIPTION, setServiceUrl(baseUrl, RequestType.DEVALUATE_SUBSCRIPTION));
        arrServiceUrl.put(RequestType.FIND_SUBSCRIPTION, setServiceUrl(baseUrl, RequestType.FIND_SUBSCRIPTION));
        arrServiceUrl.put(RequestType.IS_AVAILABLE, setServiceUrl(baseUrl, RequestType.IS_AVAILABLE));
        arrServiceUrl.put(RequestType.GET_WSDL_VERSION, setServiceUrl(baseUrl, RequestType.GET_WSDL_VERSION));
        arrServiceUrl.put(RequestType.GET_READERS, setServiceUrl(baseUrl, RequestType.GET_READERS));
        arrServiceUrl.put(RequestType.GET_TODAYS_VISITORS, setServiceUrl(baseUrl, RequestType.GET_TODAYS_VISITORS));
        arrServiceUrl.put(RequestType.FIND_EMP_PICTURE, setServiceUrl(baseUrl, RequestType.FIND_EMP_PICTURE));
        arrServiceUrl.put(RequestType.REG_SUB_REFUSATION_LOG, setServiceUrl(baseUrl, RequestType.REG_SUB_REFUSATION_LOG));
    }

    /**
     * Plain concatenation with no separator handling: base "X" and GET_CARD give
     * "X/General/GetCard", and an empty base gives the bare path.
     */
    public final String setServiceUrl(String url, RequestType type) {
        return url + type.getStringValue();
    }

    public String getServiceUrl(RequestType type) {
        if (arrServiceUrl != null)
            return arrServiceUrl.get(type);
        else
            return null;
    }

    public ServiceContext getServiceContext() {
        // Language is read from preferences on every call, defaulting to English, but it is used
        // only when no context exists; otherwise the stored serviceContext is returned as is.
        String language = Language.getValueFromId(
                Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
        // The fallback context uses empty strings for a missing shop or password preference.
        return serviceContext == null ? new ServiceContext(Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_shop), ""),
                Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_webservice_password), "")
                , language) : serviceContext;
    }
}
