/*
 * Drives the login screen: it validates form input from a LoginView, sends authenticate,
 * find-employee, reader and access-zone requests through builder-made call managers, and turns
 * each reply into a view callback. A successful authentication yields an employee id, which goes
 * back through the view to start a find-employee call by id. A find call without an id lists
 * employees and then fetches readers when they are enabled. Apart from the view and context, the
 * only state written is the static login time.
 */
package com.renvanor.smd.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.AuthEmployeeCallManager;
import com.renvanor.smd.apimanager.FindEmployeeCallManager;
import com.renvanor.smd.apimanager.GenericApiCallback;
import com.renvanor.smd.apimanager.GetAccessZoneCallManager;
import com.renvanor.smd.apimanager.GetReaderCallManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.response.AuthEmpResult;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;
import com.renvanor.smd.webservicecalls.response.entities.Employee;
import com.renvanor.smd.webservicecalls.response.entities.Reader;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {
    public LoginView view;
    public Context context;

    public LoginPresenter(LoginView view) {
        this.view = view;
        // Application context, used for preference key strings and handed to the auth call
        // builder.
        this.context = ManagerApplication.getAppContext();
    }

    /**
     * A null employeeId asks for the employee list, while a non-null id looks up one employee, and
     * validateFindEmpResponse branches on the same value. A null response from the manager is
     * dropped with no callback; a failed request shows the invalid-employee error.
     */
    public void makeFindEmployeesCall(final String employeeId) {
        FindEmployeeCallManager manager = new FindEmployeeCallManager.FindEmployeeCallBuilder()
                .prepareContext()
                .employeeId(employeeId)
                .prepareCriteria()
                .prepareRequest()
                .build();
        manager.request(new GenericApiCallback<FindEmployeesResult>() {
            @Override
            public void onResponse(Call<FindEmployeesResult> call, Object response) {
                if (response != null) {
                    validateFindEmpResponse(employeeId, response);
                }
            }

            @Override
            public void onFailure(Call<FindEmployeesResult> call, Throwable t) {
                view.showInvalidEmployeeError();
            }
        });
    }

    public void validateFindEmpResponse(String employeeId, Object response) {
        if (response == null) {
            view.showInvalidEmployeeError();
        } else {
            FindEmployeesResult result = (FindEmployeesResult) response;
            // The login is rejected when the first returned employee has an empty display name.
            // Any exception while reading the list or the name is printed, and validation carries
            // on as if the profile were complete.
            try {
                if (!result.getEmployees().isEmpty() && result.getEmployees().get(0).getDisplayName().isEmpty()) {
                    view.showIncompleteProfileError();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Without an id, the whole result goes to the view and readers are fetched when
            // enabled. With an id, only the first employee is passed on.
            if (employeeId == null) {
                this.view.onFindEmployeeCallSuccess(result);
                if (view.isReaderEnabled()) {
                    makeGetReaderCall();
                }
            } else {
                this.view.onMakeFindEmpCallWithIdSuccess(result.getEmployees().get(0));
            }
        }
    }

    public void makeGetReaderCall() {
        GetReaderCallManager manager = new GetReaderCallManager
                .GetReaderCallBuilder()
                .prepareContext()
                .getRequest()
                .build();
        manager.request(new Callback<GetReaderResult>() {
            @Override
            public void onResponse(Call<GetReaderResult> call, Response<GetReaderResult> response) {
                // A reply with no body leaves the view untouched. Otherwise the reader result is
                // paired with the stored authentication setting, which is true when unset.
                if (response.body() == null) {
                    return;
                }

                view.setReaderData(response.body(), Prefs.getBoolean(context.getResources().getString(R.string.pref_auth), true));
            }

            @Override
            public void onFailure(Call<GetReaderResult> call, Throwable t) {

            }
        });
    }

    public void makeAuthEmployeeCall() {
        // Credentials are read from the view when this runs, so the fields must already hold their
        // final values.
        AuthEmployeeCallManager manager = new AuthEmployeeCallManager.AuthEmployeeBuilder()
                .prepareContext(context)
                .prepareCredentials(this.view.getUserName(), this.view.getPassword())
                .getRequest()
                .build();

        manager.request(new GenericApiCallback<AuthEmpResult>() {
            @Override
            public void onResponse(Call<AuthEmpResult> call, Object response) {
                // The cast relies on the manager delivering its outcome as a String.
                validateAuthEmployeeResponse((String) response);
            }

            @Override
            public void onFailure(Call<AuthEmpResult> call, Throwable t) {
                view.onAuthEmployeeCallFail();
            }
        });
    }

    /**
     * Two fixed strings signal failures. Any other value is taken as the authenticated employee's
     * id and handed back through the view to start the find-employee call by id.
     */
    public void validateAuthEmployeeResponse(String response) {
        switch (response) {
            case "error":
                view.onAuthEmployeeCallFail();
                break;
            case "invalidUsername":
                view.showInvalidCredentialsError();
                break;
            default:
                view.makeFindEmployeesCall(response);
        }
    }

    public void getAccessZoneCall() {
        GetAccessZoneCallManager getAccessZoneCallManager = new GetAccessZoneCallManager
                .GetAccessZoneCallBuilder()
                .prepareContext()
                .prepareCriteria()
                .getRequest()
                .build();
        // No callback is passed, so nothing in this class reacts to the result.
        getAccessZoneCallManager.request();
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so with both username and
     * password empty only the username error appears. Authenticated mode needs a username, a
     * password and, when readers are enabled, a reader. The other mode needs a selected employee
     * and the same reader rule. Connectivity is checked last, and the time is stamped even when
     * validation fails.
     */
    public void validateLogin() {
        setLoginTime();
        if (this.view.isLoginWithAuthentication()) {
            if (view.getUserName().isEmpty()) {
                this.view.showInvalidUsernameError();
                return;
            }

            if (view.getPassword().isEmpty()) {
                this.view.showInvalidPasswordError();
                return;
            }

            Reader selectedReader = view.getSelectedReader();

            if (view.isReaderEnabled() && selectedReader == null) {
                this.view.showInvalidReaderError();
                return;
            }
        } else {
            if (view.getSelectedEmployee() == null) {
                this.view.showInvalidEmployeeError();
                return;
            }

            Reader selectedReader = view.getSelectedReader();

            if (view.isReaderEnabled() && selectedReader == null) {
                this.view.showInvalidReaderError();
                return;
            }
        }

        if (this.view.isInternetConnectionAvailable()) {
            this.view.proceedToLogin();
        } else {
            this.view.showNoInternetConnectionError();
        }
    }

    /**
     * Writes the current time as two-digit day and month, a four-digit year and 24-hour hours and
     * minutes into a static field shared across the app. The lint suppression covers the
     * formatter's use of the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    public final void setLoginTime() {
        Utility.LOGIN_TIME_VALUE = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
    }
}
