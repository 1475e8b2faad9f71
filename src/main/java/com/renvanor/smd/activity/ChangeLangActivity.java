/*
 * Screen that lets the user pick one of five languages, showing a tick beside the chosen row, and
 * applies the choice only on save. The starting choice comes from preferences: normally from the
 * key in R.string.pref_lang, or from "ENVISO_LANGUAGE" when the launching intent's IS_ENVISO extra
 * is true. Save writes back to that same key. Tapping a language row only updates currentLang and
 * the ticks. The ivSave button sets the default Locale, updates the base context's resources,
 * stores the id, returns RESULT_OK and finishes. Foreground dispatch through Utility is on only
 * between onResume and onPause.
 */
package com.renvanor.smd.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renvanor.smd.R;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.Language;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

@AndroidEntryPoint
public class ChangeLangActivity extends Hilt_ChangeLangActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate; onClick reads the preference key through it.
     */
    public Context context;

    /**
     * Tick images, one per language row; initViews assigns them, and it must do so before setLang
     * touches them.
     */
    public ImageView ivEng, ivDutch, ivFrench, ivGerman, ivPolish;


    /**
     * Id from the Language enum for the pending choice; nothing is applied or stored until ivSave
     * is pressed.
     */
    public int currentLang;

    /**
     * Picks which preference key is read and written and hides the rlPolski view; only the
     * IS_ENVISO intent extra sets it.
     */
    public boolean isEnviso = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_lang);
        // Logs the class name under code 4; onDestroy logs it under code 5.
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null once setSupportActionBar has run, so these calls
        // must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.lan));

        // Must be read before initViews, which uses it to choose the preference key and the
        // rlPolski visibility.
        isEnviso = getIntent().getBooleanExtra("IS_ENVISO", false);

        context = this;

        initViews();
    }

    public final void initViews() {
        TextView tvEng = findViewById(R.id.tvEng);
        tvEng.setOnClickListener(this);

        TextView tvDutch = findViewById(R.id.tvDutch);
        tvDutch.setOnClickListener(this);

        TextView tvFrench = findViewById(R.id.tvFrench);
        tvFrench.setOnClickListener(this);

        TextView tvGerman = findViewById(R.id.tvGerman);
        tvGerman.setOnClickListener(this);

        TextView tvPolish = findViewById(R.id.tvPolish);
        tvPolish.setOnClickListener(this);

        ivEng = findViewById(R.id.ivEng);
        ivDutch = findViewById(R.id.ivDutch);
        ivFrench = findViewById(R.id.ivFrench);
        ivGerman = findViewById(R.id.ivGerman);
        ivPolish = findViewById(R.id.ivPolish);

        ImageView ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(this);

        // English is the fallback when the key has never been written.
        if (!isEnviso)
            currentLang = Prefs.getInt(getResources().getString(R.string.pref_lang), Language.ENGLISH.getId());
        else
            currentLang = Prefs.getInt("ENVISO_LANGUAGE", Language.ENGLISH.getId());

        setLang(currentLang);


        findViewById(R.id.rlPolski).setVisibility(isEnviso ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each language row just moves the tick. View ids not listed here fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.tvEng:
                currentLang = Language.ENGLISH.getId();
                setLang(currentLang);
                break;

            case R.id.tvDutch:
                currentLang = Language.DUTCH.getId();
                setLang(currentLang);
                break;

            case R.id.tvFrench:
                currentLang = Language.FRENCH.getId();
                setLang(currentLang);
                break;

            case R.id.tvGerman:
                currentLang = Language.GERMAN.getId();
                setLang(currentLang);
                break;

            case R.id.tvPolish:
                currentLang = Language.POLISH.getId();
                setLang(currentLang);
                break;

            // Applies the locale and logs the change before storing the id under the key matching
            // isEnviso.
            case R.id.ivSave:
                changeLang(currentLang);
                EventLogManager.getInstance().addLog(6, "Change language :" + currentLang);

                if (!isEnviso)
                    Prefs.putInt(context.getResources().getString(R.string.pref_lang), currentLang);
                else
                    Prefs.putInt("ENVISO_LANGUAGE", currentLang);

                // The caller gets the launching intent back unchanged as result data, including
                // its IS_ENVISO extra.
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
        }
    }


    /**
     * Shows ic_tick_blue on the matching row and clears the other four with resource 0. An id
     * matching none of the five leaves every image as it was.
     */
    public final void setLang(int lang) {

        if (lang == Language.ENGLISH.getId()) {
            ivEng.setImageResource(R.drawable.ic_tick_blue);
            ivDutch.setImageResource(0);
            ivFrench.setImageResource(0);
            ivGerman.setImageResource(0);
            ivPolish.setImageResource(0);
        } else if (lang == Language.DUTCH.getId()) {
            ivEng.setImageResource(0);
            ivDutch.setImageResource(R.drawable.ic_tick_blue);
            ivFrench.setImageResource(0);
            ivGerman.setImageResource(0);
            ivPolish.setImageResource(0);
        } else if (lang == Language.FRENCH.getId()) {
            ivEng.setImageResource(0);
            ivDutch.setImageResource(0);
            ivGerman.setImageResource(0);
            ivFrench.setImageResource(R.drawable.ic_tick_blue);
            ivPolish.setImageResource(0);
        } else if (lang == Language.GERMAN.getId()) {
            ivEng.setImageResource(0);
            ivDutch.setImageResource(0);
            ivFrench.setImageResource(0);
            ivGerman.setImageResource(R.drawable.ic_tick_blue);
            ivPolish.setImageResource(0);
        } else if (lang == Language.POLISH.getId()) {
            ivEng.setImageResource(0);
            ivDutch.setImageResource(0);
            ivFrench.setImageResource(0);
            ivGerman.setImageResource(0);
            ivPolish.setImageResource(R.drawable.ic_tick_blue);
        }
    }


    /**
     * Turns the id into a language string and a country through Language's helpers and records the
     * language in analytics. It then makes that Locale the JVM default and pushes a Configuration
     * holding it into the base context's resources. This does not recreate the activity, which
     * finishes right after.
     */
    public final void changeLang(int lang) {
        String strLanguage = Language.getValueFromId(lang);
        String country = Language.getCountryFromId(lang);

        analyticsManager.logEvent(EventName.SETTINGS_LANGUAGE, strLanguage);

        Locale locale = new Locale(strLanguage, country);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * Paired with onPause so foreground dispatch is only active while this screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utility.setupForegroundDispatch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopForegroundDispatch(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }
}
