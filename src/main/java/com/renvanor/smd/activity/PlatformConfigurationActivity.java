/*
 * First screen for picking a backend platform. The ENVISO card opens its configuration screen when
 * no key is stored, or saves the platform choice and opens its login. The RECREATEX card checks
 * the stored settings and migrates legacy unencrypted string preferences when needed. It then
 * pre-fetches employees and readers as the stored flags require, keeping the results in fields
 * that openLoginActivity attaches to the login intent. Each RECREATEX path ends in
 * openLoginActivity or the configuration screen, and both hide the progress dialog shown at the
 * start.
 */
package com.renvanor.smd.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvanor.smd.R;
import com.renvanor.smd.apimanager.FindEmployeeCallManager;
import com.renvanor.smd.apimanager.GenericApiCallback;
import com.renvanor.smd.apimanager.GetReaderCallManager;
import com.renvanor.smd.databinding.ActivityPlatformConfigurationBinding;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.PlatformEnum;
import com.renvanor.smd.webservicecalls.ServiceUrlManager;
import com.renvanor.smd.webservicecalls.response.FindEmployeesResult;
import com.renvanor.smd.webservicecalls.response.GetReaderResult;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class PlatformConfigurationActivity extends Hilt_PlatformConfigurationActivity {
    public static final String TAG = "PlatformConfigurationAc";
    public ActivityPlatformConfigurationBinding binding;

    public Dialog progressDialog = null;
    /**
     * Both results are filled by the pre-fetch calls and are attached as extras only when
     * non-null.
     */
    public FindEmployeesResult findEmployeesResult;
    public GetReaderResult getReaderResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlatformConfigurationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressDialog = Utility.getInstance(this).initDialog();
        initView();
    }

    public final void initView() {
        binding.cardReCreateX.setOnClickListener(view->initForRCX());
        binding.cardEnviso.setOnClickListener(view->initForEnviso());
    }

    public final void initForEnviso() {
        // Without a stored key, this screen stays open under the configuration screen. With one,
        // the platform choice is saved and this screen finishes.
        if (TextUtils.isEmpty(Prefs.getString("ENVISO_KEY")))
            openActivity(EnvisoConfigActivity.class,false);
        else {
            Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.ENVISO.getType());
            openActivity(EnvisoLoginActivity.class,true);
        }
    }

    /**
     * Hides the progress dialog before the transition. The flag decides whether this screen is
     * finished or kept on the back stack.
     */
    public final void openActivity(Class<?> activity, boolean isOpenFinishNeeded) {
        if(progressDialog != null)progressDialog.hide();
        startActivity(new Intent(PlatformConfigurationActivity.this, activity));
        if (isOpenFinishNeeded)
            finish();
    }

    public final void initForRCX() {
        // Service URLs are set up before any request below is built.
        ServiceUrlManager.getInstance().init();

        if (progressDialog != null)
            progressDialog.show();

        // Fully configured case: the encrypted config and shop values are non-empty and the
        // connected flag is set.
        if (!Prefs.getString(getString(R.string.pref_config), "").equalsIgnoreCase("")
                && !Prefs.getString(getString(R.string.pref_shop), "").equalsIgnoreCase("")
                && Prefs.getBoolean(getString(R.string.pref_is_connected), false)
        ) {

            // With authentication off, the employee list is fetched first and chains to readers.
            // With it on, readers are fetched only when reader selection is enabled, which
            // defaults to true.
            if (!Prefs.getBoolean(getString(R.string.pref_auth), true)) {
                makeFindEmployeesCall();
            } else {
                if (Prefs.getBoolean(getString(R.string.pref_select_reader), true)) {
                    makeGetReaderCall();
                } else
                    openLoginActivity();
            }
        } else if (!Prefs.getStringWithoutEncryption(getString(R.string.pref_shop), "").equalsIgnoreCase("") && Prefs.getBoolean(getString(R.string.pref_is_connected), false)) {

            // Re-store the old unencrypted string preferences through the encrypting setter
            Map<String, ?> allEntries = Prefs.getAllPrefs();
            // Reached only when the shop value exists unencrypted and the connected flag is set.
            // The AES key's own entry is skipped, and non-String values are left as they are. A
            // failure to derive the key name aborts with IllegalStateException.
            for (String key : allEntries.keySet()) {
                Object val = allEntries.get(key);
                String secret_key = "";
                try {
                    secret_key = Prefs.generateAesKeyName(this);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (val instanceof String && !key.equalsIgnoreCase(secret_key)) {
                    Prefs.putString(key, String.valueOf(val));
                    Prefs.removeOldKey(key);
                }
            }

            // After migration, the same pre-fetch choice as in the first branch applies.
            if (!Prefs.getBoolean(getString(R.string.pref_auth), true)) {
                makeFindEmployeesCall();
            } else {
                if (Prefs.getBoolean(getString(R.string.pref_select_reader), true)) {
                    makeGetReaderCall();
                } else {
                    openLoginActivity();
                }
            }
        } else {
            // Nothing usable is stored, so configuration opens and this screen stays on the back
            // stack.
            openActivity(ConfigurationActivity.class, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the screen's destruction with its class name.
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }


    /**
     * Every outcome leads to login. A null reply or a failure goes straight there; a result is
     * kept and, if reader selection is enabled, the reader call follows.
     */
    public final void makeFindEmployeesCall() {
        FindEmployeeCallManager manager = new FindEmployeeCallManager
                .FindEmployeeCallBuilder()
                .prepareCriteria()
                .prepareContext()
                .prepareRequest()
                .build();
        manager.request(new GenericApiCallback<FindEmployeesResult>() {
            @Override
            public void onResponse(Call<FindEmployeesResult> call, Object response) {
                if (response == null) {
                    openLoginActivity();
                    return;
                }
                findEmployeesResult = (FindEmployeesResult) response;
                if (Prefs.getBoolean(getString(R.string.pref_select_reader), true)) {
                    makeGetReaderCall();
                } else
                    openLoginActivity();
            }

            @Override
            public void onFailure(Call<FindEmployeesResult> call, Throwable t) {
                openLoginActivity();
            }
        });
    }

    public final void makeGetReaderCall() {
        GetReaderCallManager manager = new GetReaderCallManager
                .GetReaderCallBuilder()
                .prepareContext()
                .getRequest()
                .build();
        manager.request(new Callback<GetReaderResult>() {
            @Override
            public void onResponse(Call<GetReaderResult> call, Response<GetReaderResult> response) {
                if (response != null) {
                    // A response without a body leaves getReaderResult null, so no reader extra is
                    // sent.
                    getReaderResult = response.body();
                }
                openLoginActivity();
            }

            @Override
            public void onFailure(Call<GetReaderResult> call, Throwable t) {
                openLoginActivity();
            }
        });
    }

    /**
     * Records RECREATEX as the chosen platform and finishes, leaving this screen off the back
     * stack. The login screen receives whichever pre-fetched results exist.
     */
    public final void openLoginActivity() {
        Prefs.putInt("PLATFORM_CONFIG", PlatformEnum.RECREATEX.getType());
        Intent intent = new Intent(PlatformConfigurationActivity.this, LoginActivity.class);
        if (getReaderResult != null)
            intent.putExtra("reader_data", getReaderResult);

        if (findEmployeesResult != null)
            intent.putExtra("employee_data", findEmployeesResult);

        if(progressDialog != null)
            progressDialog.hide();

        startActivity(intent);
        finish();
    }
}
