/*
 * Drives the login screen. In onCreate the authentication preference chooses one of two layouts;
 * the views both share are routed into common fields, and the employee and reader lists are
 * loaded. LoginPresenter does the validation and the web calls and reports back through the
 * LoginView methods, which fill the shared lists and the selected employee and reader. The pickers
 * return an id through onActivityResult, and that id is looked up in those same lists.
 * openScanScreen is the single exit on success: it writes the login to Prefs, the analytics and
 * the crash keys, then replaces this screen with the home screen.
 */
package com.renvanor.smd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvanor.smd.R;
import com.renvanor.smd.databinding.LoginBinding;
import com.renvanor.smd.databinding.LoginWebAuthBinding;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.UserProperty;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.di.crashlytics.enums.CustomKey;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;
import com.renvanor.smd.webservicecalls.response.entities.Employee;
import com.renvanor.smd.webservicecalls.response.entities.Reader;
import com.renvanor.smd.widget.SettingAuthDialog;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * ReCreateX login. With login authentication on (pref_auth) the employee logs in with user name
 * and password; with it off the employee is picked from the list. When reader selection is on
 * (pref_select_reader) a reader must be picked too. The employee and reader lists come with the
 * intent ("employee_data", "reader_data") or are loaded here when they do not; LoginPresenter does
 * the calls and checks. A successful login opens the scanning screen.
 */
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity implements LoginView, View.OnClickListener {

    /**
     * Prefs keys for the remember-me state. onMakeFindEmpCallWithIdSuccess writes them and
     * onCreate reads them back into the credential fields.
     */
    public static final String REMEMBER_ME = "RCX_REMEMBER";
    public static final String REMEMBER_USER_NAME = "RCX_USER_NAME";
    public static final String REMEMBER_PASSWORD = "RCX_PASSWORD";
    /**
     * Prefs flag that limits the switch-platform prompt to a single showing.
     */
    public static final String ONBOARDING_RCX = "ONBOARDING_RCX";

    public LoginPresenter presenter;
    /**
     * Read once in onCreate and used from then on, whereas isLoginWithAuthentication() reads the
     * preference again on every call.
     */
    public boolean isAuthentication;
    /** Set when login authentication is on. */
    public LoginWebAuthBinding authBinding;
    /** Set when login authentication is off. */
    public LoginBinding loginBinding;
    /**
     * Points at whichever layout's reader view was inflated, so the reader code works in both
     * modes.
     */
    public TextView tvReader;
    /**
     * Created in onCreate, hidden in onPause and dismissed in onDestroy.
     */
    public Dialog progressDialog = null;

    public FindEmployeesResult findEmployeesResult;
    /**
     * Null until setEmployeeData runs. While it is null or empty, the employee picker does not
     * open.
     */
    public ArrayList<Employee> employees;
    public ArrayList<Reader> readers;
    public Employee selectedEmployee;
    public Reader selectedReader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be decided before inflating, because it picks the layout and which of the two
        // bindings stays null.
        isAuthentication = isLoginWithAuthentication();
        TextView versionTv;
        ImageView imgChangePlatform;
        TextView configSetTv;
        if (isAuthentication) {
            authBinding = LoginWebAuthBinding.inflate(getLayoutInflater());
            setContentView(authBinding.getRoot());
            tvReader = authBinding.tvAuthReader;
            versionTv = authBinding.versionTv;
            imgChangePlatform = authBinding.imgChangePlatform;
            configSetTv = authBinding.configSetTv;
            authBinding.tvAuthLogin.setOnClickListener(this);
            if (Prefs.getBoolean(REMEMBER_ME, false)) {
                authBinding.uNameEt.setText(Prefs.getString(REMEMBER_USER_NAME, ""));
                authBinding.pswdEt.setText(Prefs.getString(REMEMBER_PASSWORD, ""));
                authBinding.cbRememberMe.setChecked(true);
            } else {
                authBinding.cbRememberMe.setChecked(false);
            }
        } else {
            loginBinding = LoginBinding.inflate(getLayoutInflater());
            setContentView(loginBinding.getRoot());
            tvReader = loginBinding.tvReader;
            versionTv = loginBinding.versionTv;
            imgChangePlatform = loginBinding.imgChangePlatform;
            configSetTv = loginBinding.configSetTv;
            loginBinding.tvLogin.setOnClickListener(this);
            loginBinding.tvEmployee.setOnClickListener(this);
        }
        tvReader.setOnClickListener(this);
        // With reader selection off, the reader view is hidden and openScanScreen clears any
        // stored reader.
        tvReader.setVisibility(isReaderEnabled() ? View.VISIBLE : View.GONE);
        configSetTv.setOnClickListener(this);
        imgChangePlatform.setOnClickListener(this);

        try {
            // Produces the version string, the app's versionName and then the build string with
            // the fixed number 26 in parentheses.
            versionTv.setText(getResources().getString(R.string.version) + " "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName
                    + " (" + getResources().getString(R.string.build) + " 26)");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        progressDialog = Utility.getInstance(this).initDialog();
        // The presenter must exist before loadLoginData, which may call it straight away.
        presenter = new LoginPresenter(this);
        loadLoginData();

        // The flag is written right after show(), so the prompt will not appear again even if it
        // is dismissed without a tap.
        if (!Prefs.getBoolean(ONBOARDING_RCX, false)) {
            new MaterialTapTargetPrompt.Builder(this)
                    .setTarget(imgChangePlatform)
                    .setPrimaryText(getString(R.string.switch_platform))
                    .setSecondaryText(String.format(getString(R.string.onboarding_switch), "Enviso"))
                    .show();
            Prefs.putBoolean(ONBOARDING_RCX, true);
        }
    }

    /**
     * Takes the employees and readers from the intent; what is missing is loaded.
     */
    public final void loadLoginData() {
        Intent intent = getIntent();
        GetReaderResult readerResult = (GetReaderResult) intent.getSerializableExtra(Utility.READER_DATA);
        FindEmployeesResult employeesResult = (FindEmployeesResult) intent.getSerializableExtra(Utility.EMPLOYEE_DATA);
        // A reader result from the intent is applied first, which also restores the last used
        // reader.
        if (readerResult != null) {
            setReaderData(readerResult, isAuthentication);
        }
        // A result whose list is null is not applied. Because the next check tests only the result
        // itself, it is not reloaded either.
        if (employeesResult != null && employeesResult.getEmployees() != null) {
            onFindEmployeeCallSuccess(employeesResult);
        }
        // Example: with authentication on, reader selection on and an empty intent, only the
        // reader call is made, since credential login needs no employee list. With authentication
        // off and employees missing, the first branch is taken.
        if (!isAuthentication && employeesResult == null) {
            // The presenter loads the readers after the employees.
            presenter.makeFindEmployeesCall(null);
        } else if (isReaderEnabled() && readerResult == null) {
            presenter.makeGetReaderCall();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground dispatch is enabled here and stopped in onPause, so it is active only while
        // this screen is in front.
        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopForegroundDispatch(this);
        // Hidden rather than dismissed so the same dialog can be shown again after resuming;
        // onDestroy dismisses it.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both layouts' login buttons go through the presenter's checks, which call back
        // proceedToLogin or one of the show...Error methods.
        if (id == R.id.tvLogin || id == R.id.tvAuthLogin) {
            Utility.hideKeyboard(this);
            presenter.validateLogin();
        } else if (id == R.id.tvEmployee) {
            openEmployeeSelection();
        } else if (id == R.id.tvReader || id == R.id.tvAuthReader) {
            openReaderSelection();
        } else if (id == R.id.configSetTv) {
            // The settings are behind the settings PIN, as in the scanning screen.
            new SettingAuthDialog(this, new SettingAuthDialog.SettingAuthListener() {
                @Override
                public void onAuthenticationSuccess() {
                    startActivity(new Intent(LoginActivity.this, SettingsActivity.class));
                }

                @Override
                public void onCancelButtonPressed() {
                }
            }).show();
        } else if (id == R.id.imgChangePlatform) {
            // finishAffinity also closes the activities below this one in the task, so Back does
            // not return to the login screen.
            startActivity(new Intent(this, PlatformConfigurationActivity.class));
            finishAffinity();
        }
    }

    public final void openEmployeeSelection() {
        // An empty or unloaded list makes the tap do nothing, without any message.
        if (employees == null || employees.isEmpty()) {
            return;
        }
        startActivityForResult(new Intent(this, SelectEmployeeActivity.class), Utility.EMPLOYEE_RESULT);
    }

    public final void openReaderSelection() {
        if (readers == null || readers.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, SelectReaderActivity.class);
        // The reader list goes along as an extra, selection flags included, so the picker can show
        // the current choice.
        intent.putExtra(Utility.READER_DATA, readers);
        startActivityForResult(intent, Utility.READER_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one without data leaves the current selection unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == Utility.EMPLOYEE_RESULT) {
            // The picker returns an id that is looked up in the current list. An unknown id gives
            // null, which resets the label to the select prompt.
            setSelectedEmployee(findEmployee(data.getStringExtra(Utility.SELECTED_EMPLOYEE)));
        } else if (requestCode == Utility.READER_RESULT) {
            setSelectedReader(findReader(data.getStringExtra(Utility.SELECTED_READER)));
        }
    }

    public final Employee findEmployee(String id) {
        if (employees == null || id == null) {
            return null;
        }
        for (Employee employee : employees) {
            // The match ignores case and the first match wins; an item with a null id never
            // matches.
            if (id.equalsIgnoreCase(employee.getId())) {
                return employee;
            }
        }
        return null;
    }

    public final Reader findReader(String id) {
        if (readers == null || id == null) {
            return null;
        }
        for (Reader reader : readers) {
            if (id.equalsIgnoreCase(reader.getId())) {
                return reader;
            }
        }
        return null;
    }

    public final void setSelectedEmployee(Employee employee) {
        selectedEmployee = employee;
        // loginBinding is null in authentication mode, so there only the field is updated.
        if (loginBinding != null) {
            loginBinding.tvEmployee.setText(employee != null ? employee.getDisplayName() : getString(R.string.select_employee));
        }
    }

    /**
     * The reader is also marked in the list, so the picker opens on it next time.
     */
    public final void setSelectedReader(Reader reader) {
        selectedReader = reader;
        if (readers != null) {
            for (Reader item : readers) {
                // Compared by identity, so only the instance that was passed is flagged; a null
                // reader clears every flag.
                item.setSelected(item == reader);
            }
        }
        tvReader.setText(reader != null ? reader.getShortName() : getString(R.string.select_reader));
    }

    /* ------------------------------ LoginView ------------------------------ */

    @Override
    public boolean isInternetConnectionAvailable() {
        return Utility.isConnectedToInternet(this);
    }

    @Override
    public boolean isLoginWithAuthentication() {
        // Defaults to true when the preference has never been set.
        return Prefs.getBoolean(getResources().getString(R.string.pref_auth), true);
    }

    @Override
    public String getUserName() {
        // The user name is trimmed but the password is taken exactly as typed. Both are empty
        // strings when the authentication layout is not in use.
        return authBinding != null ? authBinding.uNameEt.getText().toString().trim() : "";
    }

    @Override
    public String getPassword() {
        return authBinding != null ? authBinding.pswdEt.getText().toString() : "";
    }

    /**
     * The checks passed: with authentication the credentials are verified first, without it the
     * picked employee is logged in.
     */
    @Override
    public void proceedToLogin() {
        if (isAuthentication) {
            // The dialog shown here is hidden by hideProgress in each failure callback and in
            // openScanScreen.
            progressDialog.show();
            presenter.makeAuthEmployeeCall();
        } else {
            openScanScreen(selectedEmployee);
        }
    }

    @Override
    public void showInvalidUsernameError() {
        // Uses authBinding directly, so it relies on the authentication layout being in use.
        authBinding.uNameEt.setError(getString(R.string.empty_username));
        authBinding.uNameEt.requestFocus();
    }

    @Override
    public void showInvalidPasswordError() {
        authBinding.pswdEt.setError(getString(R.string.empty_password));
        authBinding.pswdEt.requestFocus();
    }

    @Override
    public void showInvalidEmployeeError() {
        hideProgress();
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.select_employee));
    }

    @Override
    public void showInvalidReaderError() {
        hideProgress();
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.select_reader));
    }

    @Override
    public void showNoInternetConnectionError() {
        hideProgress();
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.no_internet));
    }

    @Override
    public void onAuthEmployeeCallFail() {
        hideProgress();
        analyticsManager.logEvent(EventName.LOGIN, Value.FAILURE);
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.exception_msg));
    }

    @Override
    public void makeFindEmployeesCall(String employeeId) {
        presenter.makeFindEmployeesCall(employeeId);
    }

    /**
     * The authenticated employee's details have been found.
     */
    @Override
    public void onMakeFindEmpCallWithIdSuccess(Employee employee) {
        // Runs only after the credentials were accepted and the employee was found. Unchecking the
        // box wipes any stored user name and password.
        if (authBinding.cbRememberMe.isChecked()) {
            Prefs.putString(REMEMBER_USER_NAME, getUserName());
            Prefs.putString(REMEMBER_PASSWORD, getPassword());
            Prefs.putBoolean(REMEMBER_ME, true);
        } else {
            Prefs.putString(REMEMBER_USER_NAME, "");
            Prefs.putString(REMEMBER_PASSWORD, "");
            Prefs.putBoolean(REMEMBER_ME, false);
        }
        analyticsManager.logEvent(EventName.REMEMBER_ME, authBinding.cbRememberMe.isChecked() ? Value.ON : Value.OFF);
        openScanScreen(employee);
    }

    @Override
    public void onFindEmployeeCallSuccess(FindEmployeesResult result) {
        findEmployeesResult = result;
        if (result.getEmployees() != null) {
            setEmployeeData(result.getEmployees());
        }
    }

    /**
     * The reader logged in with last time is picked again when it is in the list.
     */
    @Override
    public void setReaderData(GetReaderResult result, boolean isAuthenticationEnabled) {
        // Copies the result's list so that selection flags set here do not touch the result
        // object.
        readers = new ArrayList<>(result.getReaders());
        String lastReaderId = Prefs.getString(Utility.SELECTED_READER_ID, "");
        // An empty stored id skips the lookup and leaves no reader selected.
        setSelectedReader(lastReaderId.isEmpty() ? null : findReader(lastReaderId));
    }

    @Override
    public void showInvalidCredentialsError() {
        hideProgress();
        analyticsManager.logEvent(EventName.LOGIN, Value.FAILURE);
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.invalid_password));
    }

    @Override
    public boolean isReaderEnabled() {
        // Defaults to true when the preference has never been set.
        return Prefs.getBoolean(getResources().getString(R.string.pref_select_reader), true);
    }

    @Override
    public Reader getSelectedReader() {
        return selectedReader;
    }

    @Override
    public Employee getSelectedEmployee() {
        return selectedEmployee;
    }

    /**
     * The list is shared with SelectEmployeeActivity through the application. The employee
     * logged in with last time is picked again when it is in the list.
     */
    @Override
    public void setEmployeeData(ArrayList<Employee> employees) {
        this.employees = employees;
        // The same list instance is stored in the application, so the flag set below is also seen
        // by the picker.
        ManagerApplication.getIntance().setEmployeeData(employees);
        String lastEmployeeId = Prefs.getString(Utility.LOGGED_IN_EMP_ID, "");
        Employee lastEmployee = lastEmployeeId.isEmpty() ? null : findEmployee(lastEmployeeId);
        if (lastEmployee != null) {
            // Only this employee is flagged here; flags already set on other employees are left as
            // they are.
            lastEmployee.setSelected(true);
        }
        setSelectedEmployee(lastEmployee);
    }

    @Override
    public void showIncompleteProfileError() {
        hideProgress();
        Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.incomplete_profile));
    }

    /* ------------------------------ login ------------------------------ */

    public final void hideProgress() {
        // Checks isShowing so the failure paths can call this whether or not a dialog was opened.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    /**
     * Stores who logged in at which reader, for the scanning screens and the web service calls,
     * and opens the scanning screen.
     */
    public final void openScanScreen(Employee employee) {
        hideProgress();
        // Example: with authentication off and no employee picked, selectedEmployee is null and a
        // select-employee snackbar is shown.
        if (employee == null) {
            showInvalidEmployeeError();
            return;
        }
        // A null display name is stored, logged and passed on as an empty string.
        String name = employee.getDisplayName() != null ? employee.getDisplayName() : "";
        Prefs.putString(Utility.LOGGED_IN_EMP_ID, employee.getId());
        Prefs.putString(Utility.LOGGED_IN_EMP_NAME, name);

        String readerName = "";
        // A reader is stored only when reader selection is on and one was picked. Otherwise the
        // stored reader fields are cleared, so later screens see no reader. The stored name falls
        // back to the short name when there is no description.
        if (isReaderEnabled() && selectedReader != null) {
            readerName = selectedReader.getShortName() != null ? selectedReader.getShortName() : "";
            Prefs.putString(Utility.SELECTED_READER_ID, selectedReader.getId());
            Prefs.putString(Utility.SELECTED_READER_SHORTNAME, readerName);
            Prefs.putString(Utility.SELECTED_READER_NAME,
                    selectedReader.getDescription() != null ? selectedReader.getDescription() : readerName);
            presenter.getAccessZoneCall();
        } else {
            Prefs.putString(Utility.SELECTED_READER_ID, "");
            Prefs.putString(Utility.SELECTED_READER_SHORTNAME, "");
            Prefs.putString(Utility.SELECTED_READER_NAME, "");
        }
        // A static shared with other screens; it is an empty string when no reader is used.
        Utility.LOGIN_REDER_VALUE = readerName;

        EventLogManager.getInstance().addLog(7, name);
        analyticsManager.logEvent(EventName.LOGIN, Value.SUCCESS);
        analyticsManager.logEvent(EventName.SELECT_PLATFORM, Value.RECREATEX);
        analyticsManager.setUserProperty(UserProperty.PLATFORM, Value.RECREATEX);
        analyticsManager.setUserProperty(UserProperty.USERNAME, name);
        analyticsManager.setUserProperty(UserProperty.READER, readerName);
        crashlyticsManager.setCustomKey(CustomKey.PLATFORM, Value.RECREATEX);
        crashlyticsManager.setCustomKey(CustomKey.USERNAME, name);
        crashlyticsManager.setCustomKey(CustomKey.READER, readerName);
        // Email is optional, and the email property and key are set only when it is present.
        if (employee.getEmail() != null) {
            analyticsManager.setUserProperty(UserProperty.EMAIL, employee.getEmail());
            crashlyticsManager.setCustomKey(CustomKey.EMAIL, employee.getEmail());
        }

        // Example: a model of "tc55" becomes "TC55" once upper-cased and opens TC55HomeActivity;
        // any other model opens HomeActivity.
        Intent intent = new Intent(this, Build.MODEL.toUpperCase().contains("TC55") ? TC55HomeActivity.class : HomeActivity.class);
        intent.putExtra(Utility.USER_NAME, name);
        intent.putExtra(Utility.USER_EMAIL, employee.getEmail());
        intent.putExtra(Utility.USER_PIC_URL, employee.getPictureUrl());
        startActivity(intent);
        // Finishing here keeps Back on the home screen from returning to the login screen.
        finish();
    }
}
