/*
 * Fetches employees and hands the caller the parsed body, with each display name filled in and the
 * list sorted by it. The builder is used in order: employeeId if needed, prepareContext,
 * prepareCriteria, prepareRequest, then build. On a response the body goes through
 * setEmployeeFullName before it reaches the GenericApiCallback, which is why that callback takes a
 * plain Object rather than a Response. Event log codes 0, 1 and 2 mark sending, response and
 * failure; here codes 1 and 2 are written after the caller's callback returns.
 */
package com.renvanor.smd.apimanager;

import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.webservicecalls.RequestType;
import com.renvanor.smd.webservicecalls.request.FindEmployeesRequest;
import com.renvanor.smd.webservicecalls.request.Paging;
import com.renvanor.smd.webservicecalls.request.entities.Criteria;
import com.renvanor.smd.webservicecalls.request.entities.Includes;
import com.renvanor.smd.webservicecalls.request.entities.ServiceContext;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.entities.Name;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindEmployeeCallManager {

    public FindEmployeesRequest request;

    private FindEmployeeCallManager(FindEmployeeCallBuilder builder) {
        request = builder.request;
    }

    public void request(final GenericApiCallback<FindEmployeesResult> callback) {

        Call<FindEmployeesResult> call = ManagerApplication.getApiInterface().findEmployees(request);

        EventLogManager.getInstance().addLog(0, RequestType.FIND_EMP.getStringValue());
        call.enqueue(new Callback<FindEmployeesResult>() {
            @Override
            public void onResponse(Call<FindEmployeesResult> call, Response<FindEmployeesResult> response) {
                // Only the body is passed on, so the HTTP status is lost. A non-2xx response has a
                // null body in Retrofit, and setEmployeeFullName turns that into a null result for
                // the caller.
                callback.onResponse(call, setEmployeeFullName(response.body()));
                EventLogManager.getInstance().addLog(1, RequestType.FIND_EMP.getStringValue());
            }

            @Override
            public void onFailure(Call<FindEmployeesResult> call, Throwable t) {
                callback.onFailure(call, t);
                EventLogManager.getInstance().addLog(2, RequestType.FIND_EMP.getStringValue());
            }
        });
    }

    /**
     * Changes the given result in place and returns the same object: it sets each employee's
     * display name, then sorts the list by it. It returns null when the result or its employee
     * list is null.
     */
    public final FindEmployeesResult setEmployeeFullName(FindEmployeesResult result) {

        if (result == null || result.getEmployees() == null)
            return null;

        for (int i= 0; i < result.getEmployees().size(); i++) {

            Name name = result.getEmployees().get(i).getName();
            String firstName = name.getFirstName();
            String lastName = name.getLastName();
            String employeeName;

            // Empty or null parts are skipped: "Ann" and "" gives "Ann"; "" and "Lee" gives "Lee";
            // both empty or null gives the last name, or "" when the last name is null.
            if (firstName != null && lastName != null && !firstName.equalsIgnoreCase("") && !lastName.equalsIgnoreCase(""))
                employeeName = firstName + " " + lastName;
            else if (firstName != null && !firstName.equalsIgnoreCase(""))
                employeeName = firstName;
            else
                employeeName = lastName != null ? lastName : "";

            // After this loop no display name is null, because the fallback is "", and the sort
            // comparator below relies on that.
            result.getEmployees().get(i).setDisplayName(employeeName);
        }
        
        // Sort is case-sensitive, so uppercase names come before lowercase ones.
        Collections.sort(result.getEmployees(), (employee1, employee2) -> employee1.getDisplayName().compareTo(employee2.getDisplayName()));

        return result;
    }

    public static class FindEmployeeCallBuilder {

        public FindEmployeesRequest request;
        /**
         * Must be set through employeeId before prepareCriteria, which copies it into the
         * criteria; a null id is copied as it is.
         */
        public String employeeId;
        public ServiceContext context;
        public Criteria criteria;

        public FindEmployeeCallManager build() {
            return new FindEmployeeCallManager(this);
        }

        public FindEmployeeCallBuilder prepareContext() {

            Context appContext = ManagerApplication.getAppContext();
            String language = Language.getValueFromId(Prefs.getInt(ManagerApplication.getAppContext().getResources().getString(R.string.pref_lang), Language.ENGLISH.getId()));
            context = new ServiceContext(Prefs.getString(appContext.getResources().getString(R.string.pref_shop), ""), Prefs.getString(appContext.getResources().getString(R.string.pref_webservice_password), ""), language);
            return this;
        }

        public FindEmployeeCallBuilder prepareCriteria() {

            Includes includes = new Includes();
            includes.setIncludeImage(false);

            // Start page 0 with page size 999999, so one page is asked to hold the whole list.
            Paging paging = new Paging(0, 999999);

            criteria = new Criteria();
            // These filters go to the service; nothing in this class filters the returned
            // employees.
            criteria.setHoliday(false);
            criteria.setBlocked(0);
            criteria.setListForReader(false);
            criteria.setIncludeDetail(includes);
            criteria.setPaging(paging);
            criteria.setId(employeeId);

            return this;
        }

        public FindEmployeeCallBuilder employeeId(String employeeId) {

            this.employeeId = employeeId;
            return this;
        }

        /**
         * Takes the context and criteria as they are now, so prepareContext and prepareCriteria
         * must come first.
         */
        public FindEmployeeCallBuilder prepareRequest() {

            request = new FindEmployeesRequest();
            request.setContext(context);
            request.setCriteria(criteria);

            return this;
        }
    }
}
