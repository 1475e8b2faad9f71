/*
 * Lets the user pick a screen timeout from seven fixed choices and save it. onCreate sets up the
 * toolbar and title. initViews then reads the stored preference, builds one TitleData per
 * ScreenTimeOutValues entry with the stored one checked, and hands the list to RadioAdapter. Radio
 * taps reach radioClick, which only changes currentSelection in memory. Nothing is written until
 * the save icon is tapped: onClick then stores the value under the same preference key, logs it
 * and finishes with RESULT_OK.
 */
package com.renvanor.smd.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renvanor.smd.R;
import com.renvanor.smd.adapter.RadioAdapter;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.model.TitleData;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.ScreenTimeOutValues;

import java.util.ArrayList;

public class ScreenTimeoutConfigActivity extends BaseActivity implements View.OnClickListener, RadioAdapter.RadioClickListener {

    /**
     * Set to this activity in onCreate before initViews runs; onClick reads the preference key
     * string through it.
     */
    public Context context;
    public ListView lvDimOptions;

    public RadioAdapter radioAdapter;
    public ArrayList<TitleData> titleArray;
    /**
     * Holds a ScreenTimeOutValues id, not a list position; it starts as the stored preference,
     * follows each radio tap, and is persisted only on save.
     */
    public int currentSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_timeout_config);
        // Logged with code 4 here and code 5 in onDestroy, so the two entries bracket this
        // screen's lifetime.
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());


        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Cleared so the action bar shows no default title; the screen name goes into the title
        // TextView below instead.
        getSupportActionBar().setTitle("");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow behaves like Back, so leaving this way sets no result and discards
                // an unsaved choice.
                onBackPressed();
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.screen_timeout));

        context = this;
        initViews();
    }

    public final void initViews(){

        titleArray = new ArrayList<>();
        lvDimOptions = (ListView)findViewById(R.id.lvDimOptions);

        // Falls back to NEVER's id when no timeout has been saved, so a first visit shows NEVER
        // checked.
        currentSelection = Prefs.getInt(getResources().getString(R.string.pref_screen_time_out), ScreenTimeOutValues.NEVER.getId());

        // Each option carries its enum id as a string, its localized label, and a checked flag
        // that is true only for the entry matching currentSelection; a stored id matching no entry
        // leaves every option unchecked.
        TitleData sec15 = new TitleData(String.valueOf(ScreenTimeOutValues.SEC_15.getId()), getResources().getString(ScreenTimeOutValues.SEC_15.getValue()), currentSelection == ScreenTimeOutValues.SEC_15.getId() ? true : false);
        TitleData sec30 = new TitleData(String.valueOf(ScreenTimeOutValues.SEC_30.getId()), getResources().getString(ScreenTimeOutValues.SEC_30.getValue()), currentSelection == ScreenTimeOutValues.SEC_30.getId() ? true : false);
        TitleData min1 = new TitleData(String.valueOf(ScreenTimeOutValues.MIN_1.getId()), getResources().getString(ScreenTimeOutValues.MIN_1.getValue()), currentSelection == ScreenTimeOutValues.MIN_1.getId() ? true : false);
        TitleData min2 = new TitleData(String.valueOf(ScreenTimeOutValues.MIN_2.getId()), getResources().getString(ScreenTimeOutValues.MIN_2.getValue()), currentSelection == ScreenTimeOutValues.MIN_2.getId() ? true : false);
        TitleData min5 = new TitleData(String.valueOf(ScreenTimeOutValues.MIN_5.getId()), getResources().getString(ScreenTimeOutValues.MIN_5.getValue()), currentSelection == ScreenTimeOutValues.MIN_5.getId() ? true : false);
        TitleData min10 = new TitleData(String.valueOf(ScreenTimeOutValues.MIN_10.getId()), getResources().getString(ScreenTimeOutValues.MIN_10.getValue()), currentSelection == ScreenTimeOutValues.MIN_10.getId() ? true : false);
        TitleData never = new TitleData(String.valueOf(ScreenTimeOutValues.NEVER.getId()), getResources().getString(ScreenTimeOutValues.NEVER.getValue()), currentSelection == ScreenTimeOutValues.NEVER.getId() ? true : false);

        // The order of adding is the order the options appear in the list.
        titleArray.add(sec15);
        titleArray.add(sec30);
        titleArray.add(min1);
        titleArray.add(min2);
        titleArray.add(min5);
        titleArray.add(min10);
        titleArray.add(never);

        radioAdapter = new RadioAdapter(this, titleArray, this);
        lvDimOptions.setAdapter(radioAdapter);

        ImageView ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Started here and stopped in onPause, so the dispatch is active only while this screen is
        // resumed.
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

    @Override
    public void radioClick(int currentId) {
        // Only the in-memory choice changes; the preference stays untouched until the save icon is
        // tapped.
        currentSelection = currentId;
        // Derives the row as id minus one, e.g. id 3 gives row 2; this positions the list and does
        // not by itself change which radio is checked.
        lvDimOptions.setSelection(currentId - 1);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivSave) {
            // Resolves the chosen id back to its label resource so the log records readable text
            // rather than the raw id.
            EventLogManager.getInstance().addLog(6, "Dim display after :" + getResources().getString(ScreenTimeOutValues.getValueFromId(currentSelection)));
            // Written under the same key initViews reads, so reopening this screen shows the saved
            // choice checked.
            Prefs.putInt(context.getResources().getString(R.string.pref_screen_time_out), currentSelection);
            // The caller gets its own launching intent back unchanged; the new value travels
            // through Prefs, not through extras.
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
