/*
 * Loads access zones from the service and stores in preferences, as a JSON array, the ids of the
 * zones that contain the selected reader. request takes no callback: the stored preference,
 * written when the response arrives, is its only output. The builder runs prepareContext,
 * prepareCriteria, getRequest and then build, which also gives the manager a new empty zoneIdList.
 * A failure, or an unsuccessful or empty response, logs code 2 and leaves the stored value as it
 * was.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.google.gson.Gson;
import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.ZoneRequest;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.request.entities.ZoneCriteria;
import com.renvanor.smd.webservicecalls.request.entities.ZoneIncludes;
import com.renvanor.smd.webservicecalls.response.ZoneReaderResponse;
import com.renvanor.smd.webservicecalls.response.accesszone.AccessZone;
import com.renvanor.smd.webservicecalls.response.accesszone.Readers;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAccessZoneCallManager {

    public ZoneRequest request;
    /**
     * Starts empty for each manager and request only appends to it, so it holds the zones matched
     * by that manager's calls.
     */
    public ArrayList<String> zoneIdList;

    private GetAccessZoneCallManager(GetAccessZoneCallBuilder builder) {
        request = builder.request;
        zoneIdList = new ArrayList<>();
    }

    public void request() {

        Context context = ManagerApplication.getAppContext();
        Call<ZoneReaderResponse> call = ManagerApplication.getApiInterface().getAccessZones(request);

        EventLogManager.getInstance().addLog(0, RequestType.GET_ACCESS_ZONES.getStringValue());
        call.enqueue(new Callback<ZoneReaderResponse>() {
            @Override
            public void onResponse(Call<ZoneReaderResponse> call, Response<ZoneReaderResponse> response) {

                // Returning before the preference write keeps the previously stored zone ids
                // instead of clearing them. The success path writes no log entry.
                if (!response.isSuccessful() || response.body() == null) {
                    EventLogManager.getInstance().addLog(2, RequestType.GET_ACCESS_ZONES.getStringValue());
                    return;
                }

                // Collect the zones that contain the currently selected reader
                for (AccessZone accessZone : response.body().getAccessZones()) {

                    for (Readers readers : accessZone.getReaders()) {

                        // Compared without regard to case against the stored reader id. When no id
                        // is stored the default is null, equalsIgnoreCase(null) is false, no zone
                        // matches and "[]" is saved. A zone is added once for each matching reader
                        // entry.
                        if (readers.getReader().getId().equalsIgnoreCase(Prefs.getString("SELECTED_READER_ID", null)))
                            zoneIdList.add(accessZone.getId());
                    }
                }
                // The whole key is overwritten each time; ids Z1 and Z2, for example, are saved as
                // ["Z1","Z2"].
                Prefs.putString(context.getResources().getString(R.string.pref_zone_ids), new Gson().toJson(zoneIdList));
            }

            @Override
            public void onFailure(Call<ZoneReaderResponse> call, Throwable t) {
                EventLogManager.getInstance().addLog(2, RequestType.GET_ACCESS_ZONES.getStringValue());
            }
        });
    }

    public static class GetAccessZoneCallBuilder {

        public ZoneRequest request;
        public ServiceContext context;
        public ZoneCriteria criteria;

        public GetAccessZoneCallManager build() {
            return new GetAccessZoneCallManager(this);
        }

        public GetAccessZoneCallBuilder prepareContext() {

            Context appContext = ManagerApplication.getAppContext();
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            context = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""),
                    Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""),
                    language);
            return this;
        }

        public GetAccessZoneCallBuilder prepareCriteria() {

            ZoneIncludes includes = new ZoneIncludes();
            // Entrance readers, occupancy and inactive zones are requested, exit readers are not;
            // request reads only the zone ids and their reader ids.
            includes.setEntranceReaders(true);
            includes.setExitReaders(false);
            includes.setOccupancy(true);
            includes.setInactZone(true);

            criteria = new ZoneCriteria();
            criteria.setIncludes(includes);

            return this;
        }

        public GetAccessZoneCallBuilder getRequest() {

            request = new ZoneRequest();
            request.setContext(context);
            request.setCriteria(criteria);

            return this;
        }
    }
}
