package com.renvanor.smd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.renvanor.smd.R;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.enums.PlatformEnum;
import com.renvanor.smd.webservicecalls.ServiceUrlManager;

/**
 * Start screen of the older screens (the app restarts here after a crash). It opens the screen
 * that fits what is configured: the platform choice, the configuration of the chosen platform, or
 * its login.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, getNextScreen()));
        // Finished at once, so going back from the next screen does not return here.
        finish();
    }

    public final Class<?> getNextScreen() {
        // Any stored value that maps to neither platform leads to the platform choice.
        PlatformEnum platform = PlatformEnum.getPlatform(Prefs.getInt("PLATFORM_CONFIG", 0));
        if (platform == PlatformEnum.ENVISO) {
            return TextUtils.isEmpty(Prefs.getString("ENVISO_KEY")) ? EnvisoConfigActivity.class : EnvisoLoginActivity.class;
        }
        if (platform == PlatformEnum.RECREATEX) {
            // Counts as configured only with both a configuration and a shop saved and the
            // connection flag set; otherwise the configuration opens again.
            boolean isConfigured = !Prefs.getString(getString(R.string.pref_config), "").isEmpty()
                    && !Prefs.getString(getString(R.string.pref_shop), "").isEmpty()
                    && Prefs.getBoolean(getString(R.string.pref_is_connected), false);
            if (isConfigured) {
                // Only in the configured branch, before the login screen opens.
                ServiceUrlManager.getInstance().init();
                return LoginActivity.class;
            }
            return ConfigurationActivity.class;
        }
        return PlatformConfigurationActivity.class;
    }
}
