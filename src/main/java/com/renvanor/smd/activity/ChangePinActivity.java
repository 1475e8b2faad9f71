/*
 * Screen for setting a new PIN typed twice, with a show/hide toggle on each field. Save compares
 * the two entries ignoring case. On a match it stores the first entry under the R.string.pref_pin
 * key, logs success to analytics and EventLogManager, shows a toast and goes back. On a mismatch
 * it clears both fields, restores the hints and shows a toast. If either field is empty, that
 * field's hint turns into an error. The confirm field's done action runs the same save path
 * through performClick.
 */
package com.renvanor.smd.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.renvanor.smd.R;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.Utility;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ChangePinActivity extends Hilt_ChangePinActivity implements View.OnClickListener {

    public Context context;
    public Utility utility;

    public Toolbar mToolbar;
    public ImageView ivNewPwd, ivCnfPwd, ivSave;
    public EditText pinEt, pinCnfEt;

    /**
     * False means the field is masked; onClick flips these together with the field's
     * transformation method and icon.
     */
    public boolean isNewPwdVisible = false;
    public boolean isCnfPwdVisible = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pin);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        // Hides the keyboard before leaving so it doesn't stay open over the previous screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard(ChangePinActivity.this);
                onBackPressed();
            }
        });

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(getResources().getString(R.string.change_pin));

        // Both are set before initViews so the listeners it installs can use context.
        utility = new Utility(this);
        context = this;

        initViews();
    }

    public final void initViews() {

        ivNewPwd = findViewById(R.id.ivNewPwd);
        ivNewPwd.setOnClickListener(this);

        ivCnfPwd = findViewById(R.id.ivCnfPwd);
        ivCnfPwd.setOnClickListener(this);

        // ivSave gets its own listener below, not the activity's onClick, which has no case for
        // it.
        ivSave = findViewById(R.id.ivSave);

        pinEt = findViewById(R.id.pinEt);

        pinCnfEt = findViewById(R.id.pinCnfEt);
        // IME_NULL covers an Enter key press and IME_ACTION_DONE the soft keyboard's done button.
        // Returning false leaves the default handling in place.
        pinCnfEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    ivSave.performClick();
                }
                return false;
            }
        });

        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.hideKeyboard(ChangePinActivity.this);

                String password = pinEt.getText().toString();
                String cnfPassword = pinCnfEt.getText().toString();

                // An entry counts as empty only if it has no characters at all; a field holding
                // just spaces passes this check.
                if (!password.equalsIgnoreCase("") && !cnfPassword.equalsIgnoreCase("")) {

                    // Comparing ignoring case lets letter-case differences through: "a1" and "A1"
                    // count as a match.
                    if (!cnfPassword.equalsIgnoreCase(password)) {

                        // Clears both fields and puts focus back on the first, so the user starts
                        // over.
                        pinEt.setText("");
                        pinCnfEt.setText("");


                        pinEt.requestFocus();

                        // Restores the normal hints and light colour, undoing any error hints set
                        // by the empty-field branch.
                        pinEt.setHint(context.getResources().getString(R.string.hint_enter_pin_number));
                        pinCnfEt.setHint(context.getResources().getString(R.string.retype_pin));


                        pinEt.setHintTextColor(context.getResources().getColor(R.color.textColorLight));
                        pinCnfEt.setHintTextColor(context.getResources().getColor(R.color.textColorLight));

                        Utility.showToast(context.getResources().getString(R.string.invalid_cpin));

                    } else {


                        // Reads pinEt again; the value is the same as password here.
                        Prefs.putString(context.getResources().getString(R.string.pref_pin), pinEt.getText().toString());

                        analyticsManager.logEvent(EventName.SETTINGS_CHANGE_PIN,Value.SUCCESS);

                        Utility.showToast(context.getResources().getString(R.string.msg_pin_changed));

                        EventLogManager.getInstance().addLog(6, "Changed setting Pin");

                        onBackPressed();

                    }

                } else {
                    // The two checks are independent. If both fields are empty, both hints become
                    // errors, and since pinEt's check runs last, pinEt keeps the focus.
                    if (cnfPassword.equalsIgnoreCase("")) {
                        pinCnfEt.setHint(context.getResources().getString(R.string.err_cpin));
                        pinCnfEt.setHintTextColor(getResources().getColor(R.color.colorInvalid));
                        pinCnfEt.requestFocus();
                    }
                    if (password.equalsIgnoreCase("")) {
                        pinEt.setHint(context.getResources().getString(R.string.err_pin));
                        pinEt.setHintTextColor(getResources().getColor(R.color.colorInvalid));
                        pinEt.requestFocus();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivNewPwd:

                if (isNewPwdVisible) {
                    ivNewPwd.setImageResource(R.drawable.ic_show_pwd);
                    pinEt.setTransformationMethod(new PasswordTransformationMethod());
                    isNewPwdVisible = false;
                } else {
                    ivNewPwd.setImageResource(R.drawable.ic_hide_pwd);
                    pinEt.setTransformationMethod(null);
                    isNewPwdVisible = true;
                }

                // Moves the cursor back to the end of the text after the display mode changes.
                pinEt.setSelection(pinEt.getText().length());
                break;


            case R.id.ivCnfPwd:

                if (isCnfPwdVisible) {
                    ivCnfPwd.setImageResource(R.drawable.ic_show_pwd);
                    pinCnfEt.setTransformationMethod(new PasswordTransformationMethod());
                    isCnfPwdVisible = false;
                } else {
                    ivCnfPwd.setImageResource(R.drawable.ic_hide_pwd);
                    pinCnfEt.setTransformationMethod(null);
                    isCnfPwdVisible = true;
                }

                pinCnfEt.setSelection(pinCnfEt.getText().length());
                break;
        }
    }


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

    /**
     * Logged in onStart rather than onCreate, so each time the screen becomes visible again it
     * logs code 4 again; onDestroy logs code 5 once.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventLogManager.getInstance().addLog(4, getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventLogManager.getInstance().addLog(5, getClass().getSimpleName());
    }
}
