/*
 * Settings screen for choosing the NFC read sequence. Two radio rows built from the enum are
 * pre-checked from the stored preference, and tapping a row updates currentSelection. The save
 * icon writes that value back, logs it and closes the screen. NFC foreground dispatch is active
 * only while the screen is resumed.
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
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.model.TitleData;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.NfcPreferences;
import com.renvanor.smd.utilities.enums.ScreenTimeOutValues;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

@AndroidEntryPoint
public class NfcPreferenceActivity extends Hilt_NfcPreferenceActivity implements View.OnClickListener, RadioAdapter.RadioClickListener {

    public Context context;
    public ArrayList<TitleData> titleArray;
    /**
     * Starts as the stored preference value and is replaced by the tapped row's position through
     * radioClick.
     */
    public int currentSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_pref);
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's own title is cleared, and the heading is shown in the separate title text
        // view below.
        getSupportActionBar().setTitle("");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.nfc_preferences));

        // The click handler reads resources through this field, so it is set here before any click
        // can arrive.
        context = this;
        initViews();
    }

    public final void initViews() {
        titleArray = new ArrayList<>();
        ListView lvNfcSeq = findViewById(R.id.lvNfcSeq);

        // Falls back to the first sequence's id when nothing is stored yet.
        currentSelection = Prefs.getInt(
                getResources().getString(R.string.pref_nfc_read_seq), NfcPreferences.SEQ_1.getId());

        // Each row holds the enum id as text, its label resource and a checked flag that is true
        // when the stored value equals that id.
        TitleData data = new TitleData(String.valueOf(NfcPreferences.SEQ_1.getId()), getResources().getString(NfcPreferences.SEQ_1.getValue()), currentSelection == NfcPreferences.SEQ_1.getId());
        NfcPreferences seqTwo;
        TitleData seqTwoModel = new TitleData(String.valueOf((seqTwo = NfcPreferences.SEQ_2).getId()), getResources().getString(seqTwo.getValue()), currentSelection == NfcPreferences.SEQ_2.getId());
        titleArray.add(data);
        titleArray.add(seqTwoModel);

        RadioAdapter adapter = new RadioAdapter(this, titleArray, this);
        adapter.forNfcSeq(true);
        lvNfcSeq.setAdapter(adapter);

        ImageView ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Logs the choice, stores currentSelection under the read-sequence key, and reports
            // the analytics event with the title of the row at index currentSelection, then
            // leaves. analyticsManager comes from the superclass.
            case R.id.ivSave:
                EventLogManager.getInstance().addLog(6,"Nfc read sequence is :" + getResources().getString(ScreenTimeOutValues.getValueFromId(currentSelection)));

                Prefs.putInt(this.context.getResources().getString(R.string.pref_nfc_read_seq), currentSelection);
                analyticsManager.logEvent(EventName.SETTINGS_NFC_READ_SEQUENCE, titleArray.get(currentSelection).getTitle());
                onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the stop in onPause, so NFC intents are routed here only while the screen is
        // in the foreground.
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
    public void radioClick(int position) {
        currentSelection = position;
    }
}
