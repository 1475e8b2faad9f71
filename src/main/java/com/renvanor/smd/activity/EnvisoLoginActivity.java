/*
 * Signs a user in to the Enviso platform. It checks the typed email and password, then sends them
 * with the stored Enviso key through EnvisoLoginManager. On success it stores the returned tokens
 * on the application object, saves the credentials according to the remember-me box, records user
 * properties in analytics and crash reporting, and opens EnvisoScanActivity. The email and
 * password fields are written by loginToEnviso and read later by loginCallback, so the callback
 * saves the values of the latest attempt. Preferences also prefill the form and decide whether the
 * one-time onboarding prompt appears.
 */
package com.renvanor.smd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.EnvisoAPICallback;
import com.renvanor.smd.apimanager.EnvisoLoginManager;
import com.renvanor.smd.databinding.ActivityEnvisoLoginBinding;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.UserProperty;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;
import com.renvanor.smd.di.crashlytics.enums.CustomKey;
import com.renvanor.smd.di.crashlytics.manager.CrashlyticsManagerOld;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.manager.ManagerApplication;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.webservicecalls.response.EnvisoLoginResponse;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.regex.Pattern;

import javax.inject.Inject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

@AndroidEntryPoint
public class EnvisoLoginActivity extends Hilt_EnvisoLoginActivity {

    public static final String regex = "^(.+)@(.+)$";
    public ActivityEnvisoLoginBinding binding;
    @Inject
    public AnalyticsManager analyticsManager;
    @Inject
    public CrashlyticsManagerOld crashlyticsManager;

    /**
     * Built in onCreate and shown while a login request is in flight; the callback hides it on
     * both success and failure.
     */
    public Dialog progressDialog = null;
    public String email, password;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEnvisoLoginBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Created before initView so it exists by the time any login click can run.
        progressDialog = Utility.getInstance(this).initDialog();

        initView();
    }

    public final void initView() {
        try {
            // Reads the installed versionName, while the build part appended after it is a fixed
            // literal. If getPackageInfo throws NameNotFoundException, the version label is simply
            // left unset.
            String versionText = getResources().getString(R.string.version) + " " +
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName
                    + " ("+getResources().getString(R.string.build)+" 26)";

            binding.versionTv.setText(versionText);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.imgChangePlatform.setOnClickListener(view -> {
            final Intent home = new Intent(this, PlatformConfigurationActivity.class);
            startActivity(home);
            // finishAffinity closes this and every activity below it in the task, so back from the
            // platform screen does not return to this login.
            finishAffinity();
        });

        binding.configSetTv.setOnClickListener(view -> startActivity(new Intent(EnvisoLoginActivity.this,EnvisoConfigActivity.class)));

        binding.tvAuthLogin.setOnClickListener(view->{
            loginToEnviso();
        });

        // The email and password are restored only when the last successful login had remember-me
        // checked; otherwise only the box is unchecked.
        if (Prefs.getBoolean("ENVISO_REMEMBER", false)){
            binding.uNameEt.setText(Prefs.getString("ENVISO_EMAIL"));
            binding.pswdEt.setText(Prefs.getString("ENVISO_PASSWORD"));
            binding.cbRememberMe.setChecked(true);
        } else {
            binding.cbRememberMe.setChecked(false);
        }

        if (!Prefs.getBoolean("ONBOARDING_ENVISO", false)){
            showOnBoarding();
            // The flag is set right after the prompt is shown, so the prompt appears only on the
            // first visit.
            Prefs.putBoolean("ONBOARDING_ENVISO", true);
        }

    }

    public final void showOnBoarding() {
        new MaterialTapTargetPrompt.Builder(EnvisoLoginActivity.this)
                .setTarget(R.id.imgChangePlatform)
                .setPrimaryText(getString(R.string.switch_platform))
                .setSecondaryText(String.format(getString(R.string.onboarding_switch),"ReCreateX"))
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }

    public final boolean isValidEmailId(String email) {

        // The whole string must match the pattern, which is compiled again on every call.
        return Pattern.compile(regex).matcher(email).matches();
    }

    /**
     * The checks run in order and the first failure stops: empty email after trimming, email
     * format on the untrimmed text, empty password (not trimmed, so a single space passes), then
     * connectivity. Only when all of them pass is the dialog shown and the request sent.
     */
    public final void loginToEnviso() {
        email = binding.uNameEt.getText().toString();
        if (TextUtils.isEmpty(email.trim())) {
            binding.uNameEt.setError(getString(R.string.empty_email));
            return;
        }

        if (!isValidEmailId(email)) {
            binding.uNameEt.setError(getString(R.string.invalid_email));
            return;
        }

        password = binding.pswdEt.getText().toString();
        if (TextUtils.isEmpty(password)) {
            binding.pswdEt.setError(getString(R.string.empty_password));
            return;
        }

        if (!Utility.isConnectedToInternet(EnvisoLoginActivity.this)) {
            Utility.showSnackBar(findViewById(android.R.id.content), getString(R.string.no_internet));
            return;
        }

        if (progressDialog != null) progressDialog.show();
        new EnvisoLoginManager.EnvisoLoginBuilder().prepareCredentials(email, password).build()
                .request(loginCallback, Prefs.getString("ENVISO_KEY"));

    }

    /**
     * Created with the activity and shared by every login attempt; it reads the email and password
     * fields at the time the callback runs.
     */
    public final EnvisoAPICallback<EnvisoLoginResponse> loginCallback = new EnvisoAPICallback<EnvisoLoginResponse>() {
        @Override
        public void onSuccess(EnvisoLoginResponse response) {
            progressDialog.hide();
            // A null response hides the dialog but leaves the user on this screen with no message.
            if (response != null){
                ManagerApplication app = (ManagerApplication) getApplicationContext();
                app.setToken(response.getToken());
                app.setRefreshToken(response.getRefreshToken());
                // Called only after both tokens are set on the application object.
                app.initRenewTokenHandler();

                // The email is saved whatever the remember-me state; setFirebaseProperties reads
                // it back from here, and the scan screen shows it in its drawer.
                Prefs.putString("ENVISO_EMAIL",email);

                if (binding.cbRememberMe.isChecked()){
                    Prefs.putString("ENVISO_PASSWORD", password);
                    Prefs.putBoolean("ENVISO_REMEMBER",true);
                } else {
                    // Unchecking overwrites the saved password with an empty string, so a later
                    // visit does not prefill it.
                    Prefs.putString("ENVISO_PASSWORD", "");
                    Prefs.putBoolean("ENVISO_REMEMBER",false);
                }

                startScanningActivity();
            }
        }

        @Override
        public void onFailed(int errorCode, String message) {
            progressDialog.hide();
            Toast.makeText(EnvisoLoginActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    public final void startScanningActivity() {
        final Intent intent = new Intent(EnvisoLoginActivity.this, EnvisoScanActivity.class);
        //Set Firebase properties
        setFirebaseProperties();
        startActivity(intent);
        // finish removes login from the back stack, so back from the scan screen does not land
        // here.
        finish();
    }

    /**
     * Copies the email, Enviso key and tenant key from preferences into both analytics user
     * properties and crash-report keys, then logs Enviso as the chosen platform.
     */
    public final void setFirebaseProperties() {
        try {
            String email = Prefs.getString("ENVISO_EMAIL");
            analyticsManager.setUserProperty(UserProperty.EMAIL, email);
            crashlyticsManager.setCustomKey(CustomKey.EMAIL, email);


            String envisoKey = Prefs.getString("ENVISO_KEY");
            analyticsManager.setUserProperty(UserProperty.ENVISO_KEY, envisoKey);
            crashlyticsManager.setCustomKey(CustomKey.ENVISO_KEY, envisoKey);

            String tenantKey = Prefs.getString("TENANT_KEY");
            analyticsManager.setUserProperty(UserProperty.TENANT_KEY, tenantKey);
            crashlyticsManager.setCustomKey(CustomKey.TENANT_KEY, tenantKey);

            analyticsManager.logEvent(EventName.SELECT_PLATFORM, Value.ENVISO);
            analyticsManager.setUserProperty(UserProperty.PLATFORM, Value.ENVISO);
            crashlyticsManager.setCustomKey(CustomKey.PLATFORM, Value.ENVISO);
        } catch (Exception e) {
            // Any exception is only printed, so a reporting failure never blocks the move to the
            // scan screen.
            e.printStackTrace();
        }
    }

}
