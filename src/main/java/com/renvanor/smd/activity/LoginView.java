/*
 * Contract between LoginPresenter and the screen. Getters expose the form's credentials,
 * selections, login mode, reader flag and connectivity, and the other methods receive the
 * validation errors and network outcomes the presenter reports.
 */
package com.renvanor.smd.activity;

import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;
import com.renvanor.smd.webservicecalls.response.entities.Employee;
import com.renvanor.smd.webservicecalls.response.entities.Reader;

import java.util.ArrayList;

public interface LoginView {
    boolean isInternetConnectionAvailable();

    boolean isLoginWithAuthentication();

    String getUserName();

    String getPassword();

    void proceedToLogin();

    void showInvalidUsernameError();

    void showInvalidPasswordError();

    void showInvalidEmployeeError();

    void showInvalidReaderError();

    void showNoInternetConnectionError();

    void onAuthEmployeeCallFail();

    /**
     * The presenter calls this with the employee id returned by a successful authentication.
     */
    void makeFindEmployeesCall(String employeeId);

    void onMakeFindEmpCallWithIdSuccess(Employee employee);

    void onFindEmployeeCallSuccess(FindEmployeesResult result);

    /**
     * The flag carries the stored authentication preference, which is true when unset.
     */
    void setReaderData(GetReaderResult result, boolean isAuthenticationEnabled);

    void showInvalidCredentialsError();

    boolean isReaderEnabled();

    Reader getSelectedReader();

    Employee getSelectedEmployee();

    void setEmployeeData(ArrayList<Employee> employees);

    void showIncompleteProfileError();
}
