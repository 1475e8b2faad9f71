/*
 * Holds a single process-wide ServiceUrl and passes through its URLs and service context. The
 * ServiceUrl comes either from saved preferences via init() or from explicit values via the
 * four-argument init.
 */
package com.renvanor.smd.webservicecalls;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;

public class ServiceUrlManager {
    public ServiceUrl serviceUrl;
    public static ServiceUrlManager instance = new ServiceUrlManager();

    public static ServiceUrlManager getInstance() {
        return instance;
    }

    public void init() {
        String language = Language.getValueFromId(
                Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));

        // Base URL comes from the config preference; missing base URL, shop or password
        // preferences default to empty strings.
        serviceUrl = new ServiceUrl(Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_config), ""),
                Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_shop), ""),

                Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_webservice_password), ""),
                language);

        ManagerApplication.getIntance();
        // Mirrors the shop preference into a static field on ManagerApplication; the four-argument
        // init leaves that field unchanged.
        ManagerApplication.SHOP_ID = Prefs.getString(ManagerApplication.getAppContext().getResources().getString(R.string.pref_shop), "");
    }

    public void init(String baseUrl, String shopId, String password, String language) {
        serviceUrl = new ServiceUrl(baseUrl, shopId, password, language);
    }

    public String getServiceUrl(RequestType type) {
        return serviceUrl != null ? serviceUrl.getServiceUrl(type) : null;
    }

    public ServiceContext getServiceContext() {
        // Requires an earlier init call; unlike getServiceUrl there is no null check, so a null
        // serviceUrl throws NullPointerException.
        return serviceUrl.getServiceContext();
    }


}
