/*
 * Keeps process-wide state for the app. onCreate publishes the static context and instance, takes
 * a wake lock held until onTerminate, tags analytics with a random UUID, and builds the shared API
 * interface from the stored config URL. Screens share an employee list through its getter and
 * setter. A token pair is renewed by renewTokenRunnable, which initRenewTokenHandler schedules and
 * each successful renewal reschedules. analyticsManager is used in onCreate without a null check,
 * so it must be injected before that point.
 */
package com.renvanor.smd.manager;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;

import com.zeugmasolutions.localehelper.LocaleAwareApplication;

import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.ApiClient;
import com.renvanor.smd.apimanager.ApiInterface;
import com.renvanor.smd.apimanager.EnvisoAPICallback;
import com.renvanor.smd.apimanager.EnvisoApiInterface;
import com.renvanor.smd.apimanager.EnvisoTokenManager;
import com.renvanor.smd.di.analytics.enums.UserProperty;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.EnvisoEnvironmentValues;
import com.renvanor.smd.webservicecalls.response.EnvisoRenewTokenResponse;
import com.renvanor.smd.webservicecalls.response.entities.Employee;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

public class ManagerApplication extends LocaleAwareApplication {
    /**
     * Assigned in onCreate and null before it. getIntance returns it unchanged.
     */
    public static ManagerApplication instace;
    public static Context mContext;
    public ArrayList<Employee> employeeData;

    public PowerManager.WakeLock wakeLock = null ;

    /**
     * Stays null until onCreate finds a non-empty config URL or one of the static setters runs.
     */
    public static ApiInterface apiInterface = null;

    @Inject
    public AnalyticsManager analyticsManager;

    public static String BASE_URL, SHOP_ID;
    public boolean isPermissionAdded;
    public String scanStartTime, scanStopTime;

    //enviso related
    public String token,refreshToken;
    /**
     * In milliseconds: 198,000,000 / 3,600,000 = 55 hours between renewals.
     */
    public final static long RENEW_TIME = 198000000;
    /**
     * Created on the first initRenewTokenHandler call with the no-argument Handler constructor.
     * That constructor binds to the calling thread's Looper, so the first call needs a thread that
     * has one.
     */
    public Handler renewTokenHandler;

    public final Runnable renewTokenRunnable = () -> {
                /*
                    This will be called every 55hours to renew enviso token
                 */
       new EnvisoTokenManager.EnvisoTokenBuilder().setRefreshToken(refreshToken)
               .setToken(token)
               .setAPIKey(Prefs.getString("ENVISO_KEY"))
                .build().request(new EnvisoAPICallback<EnvisoRenewTokenResponse>() {
                   @Override
                   public void onSuccess(EnvisoRenewTokenResponse envisoRenewTokenResponse) {
                      token = envisoRenewTokenResponse.getToken();
                      // Only a successful renewal posts the next one. After a failure, nothing is
                      // rescheduled until initRenewTokenHandler is called again.
                      initRenewTokenHandler();
                   }

                   @Override
                   public void onFailed(int statusCode, String error) {
                      Log.e("Enviso","Renew Token Failed "+statusCode+" "+error);
                   }
               });
    };

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        instace = this;

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen and CPU on. It is acquired with no timeout, so it is
        // held for the life of the process unless onTerminate releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "SMD");
        wakeLock.acquire();

        // tag the analytics user with a random UUID
        analyticsManager.setUserProperty(UserProperty.UUID, UUID.randomUUID().toString());

        SHOP_ID = Prefs.getString(getResources().getString(R.string.pref_shop), "");
        BASE_URL = Prefs.getString(getResources().getString(R.string.pref_config),"");

        // With an empty URL, apiInterface is left null and callers must use getApiInterface or
        // setApiInterface first.
        if(!BASE_URL.isEmpty()) {
            apiInterface = ApiClient.getClient(BASE_URL).create(ApiInterface.class);
        }
    }

    /*------------------ get app context ------------------*/
    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public static Context getAppContext() {
        // Returns null if called before onCreate has run, which EventLogManager's eager singleton
        // depends on not happening.
        return mContext;
    }

    public static ManagerApplication getIntance(){
        return instace;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // onTerminate is only called in emulated processes, so on a device the lock is normally
        // released only when the process dies.
        if(wakeLock != null)
        {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /*--------- Get & Set data for all screen to use ---------*/

    public ArrayList<Employee> getEmployeeData() {
        return employeeData;
    }

    public void setEmployeeData(ArrayList<Employee> employeeData) {
        this.employeeData = employeeData;
    }

    public static ApiInterface setApiInterface(String url){
        // ApiClient is reset before the new client is built from url, and the shared static
        // interface is replaced for every caller.
        ApiClient.resetClient();
        apiInterface = ApiClient.getClient(url).create(ApiInterface.class);
        return apiInterface;
    }

    public static ApiInterface getApiInterface(){
        // Rereads both preferences and rebuilds on every call. Unlike onCreate, it does not skip
        // an empty URL.
        SHOP_ID = Prefs.getString(mContext.getResources().getString(R.string.pref_shop), "");
        BASE_URL = Prefs.getString(mContext.getResources().getString(R.string.pref_config),"");
        apiInterface = ApiClient.getClient(BASE_URL).create(ApiInterface.class);
        return apiInterface;
    }

    public boolean isPermissionAdded() {
        return isPermissionAdded;
    }

    public void setPermissionAdded(boolean permissionAdded) {
        isPermissionAdded = permissionAdded;
    }

    public static EnvisoApiInterface getEnvisoAPIClient(){
        // The environment id read here is mapped to a base URL, and a new interface is built on
        // each call.
        int environmentId = Prefs.getInt("ENVISO_ENVIRONMENT");
        return ApiClient.getClient(EnvisoEnvironmentValues.Companion.getUrlFromId(environmentId)).create(EnvisoApiInterface.class);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /*Setup Renew token worker*/
    public void initRenewTokenHandler(){
        // The first call creates the handler. Later calls remove any pending run first, so at most
        // one renewal stays queued on it.
        if(renewTokenHandler == null){
            renewTokenHandler = new Handler();
        }else {
            renewTokenHandler.removeCallbacks(renewTokenRunnable);
        }
        renewTokenHandler.postDelayed(renewTokenRunnable,RENEW_TIME);
    }
}
