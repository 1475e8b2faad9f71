/*
 * Shows the app's settings screen: each switch and label is loaded from Prefs, and the matching
 * preference is written back whenever a switch changes. A tap on a row label or row container
 * toggles its SwitchCompat. The switch's onCheckedChanged then calls a per-setting handler, which
 * stores the value, adds an EventLogManager entry and often sends an analytics event. While the
 * screen is being populated, isFillingData is raised so that handlers which open dialogs or start
 * tracing stay quiet. The host activity must implement SettingChangedListener and is told after
 * each click whether a new login is needed.
 */
package com.renvanor.smd.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.renvanor.smd.R;
import com.renvanor.smd.activity.ChangeLangActivity;
import com.renvanor.smd.activity.ChangePinActivity;
import com.renvanor.smd.activity.ConfigurationActivity;
import com.renvanor.smd.activity.CustomKeyActivity;
import com.renvanor.smd.activity.HomeActivity;
import com.renvanor.smd.activity.NfcPreferenceActivity;
import com.renvanor.smd.activity.ScreenTimeoutConfigActivity;
import com.renvanor.smd.activity.SettingsActivity;
import com.renvanor.smd.activity.SubscriptionUtilizationActivity;
import com.renvanor.smd.apimanager.ApiClient;
import com.renvanor.smd.di.analytics.enums.EventName;
import com.renvanor.smd.di.analytics.enums.Value;
import com.renvanor.smd.di.analytics.manager.AnalyticsManager;
import com.renvanor.smd.manager.EventLogManager;
import com.renvanor.smd.utilities.Prefs;
import com.renvanor.smd.utilities.UploadLogFileManager;
import com.renvanor.smd.utilities.Utility;
import com.renvanor.smd.utilities.enums.ConnectionTimeOutValues;
import com.renvanor.smd.utilities.enums.Language;
import com.renvanor.smd.utilities.enums.ProfilePictureSizes;
import com.renvanor.smd.utilities.enums.ScreenTimeOutValues;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint
public class SettingsFragment extends Hilt_SettingsFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set from the host activity in onCreateView. Every handled click in onClick ends with a call
     * to onSettingChanged on it.
     */
    public SettingChangedListener settingChangedListener;

    /**
     * These labels are kept as fields because later methods change their text, enablement or
     * layout after initViews has run.
     */
    public TextView tvLang, tvSelectedLang;
    public TextView tvSelectedDimTimeout;
    public TextView tvProfilePictureOptions;
    public TextView tvAppTracing;
    public TextView tvSelectedConnection;
    public LinearLayout llAppTracingMessage;
    /**
     * Becomes true when a change needs a fresh login, and is reported to the host at the end of
     * onClick. Most handlers set it back to false, so the value reflects only the latest handled
     * change.
     */
    public boolean needRelogin = false;
    /**
     * While true, checked-change events come from code that is restoring stored values, not from
     * the user. handleLoginAuth, handleSelectReader and handleEventTracing check it so they skip
     * dialogs and tracing changes. It starts true and is cleared at the end of fillViewData.
     */
    public boolean isFillingData = true;
    public ScrollView scrollSettings;
    /**
     * Index into ConnectionTimeOutValues. The same number is the preselected row of the timeout
     * dialog and the int stored in Prefs. setConnectionTime reloads it.
     */
    public int checkedConnectionItem = 0;
    /**
     * Index into ProfilePictureSizes, with the same dialog-row and stored-int role as
     * checkedConnectionItem. setProfilePictureSize reloads it.
     */
    public int checkedProfileSize = 0;
    public TextView tvMembershipByReader;

    /**
     * Callback the host activity must implement, because onCreateView casts the activity to this
     * type.
     */
    public interface SettingChangedListener {
        /**
         * requireLogin carries needRelogin from onClick, or true after the logout dialog is
         * confirmed.
         */
        void onSettingChanged(boolean requireLogin);
        /**
         * Called once when the view is created, and again after each real change to the tracing
         * switch in handleEventTracing.
         */
        void onAppTracingClicked();
    }

    /**
     * One switch per boolean preference. Each is bound in initViews and routed by its id in
     * onCheckedChanged.
     */
    public SwitchCompat cbLoginAuth, cbSelReader, cbAlphaNumKeyboard, cbVerificationCode, cbExtrnlScan, cbAskDevluation,
            cbMltMarkDown, cbShowPic, cbSound, cbShowExtraInfo, cbLog, cbRmvInAccGrp, cbHolidayCal, cbIgnrReader,
            cbVibrate, cbAppTracing, cbBatterySaver, cbReverseHEX, cbMembershipByReader;

    @Inject
    public AnalyticsManager analyticsManager;

    /**
     * Created in onCreate with the fragment's context. Used to schedule the tracing alarm and to
     * upload the trace file when tracing stops.
     */
    public UploadLogFileManager uploadLogFileManager;

    /**
     * Builds an instance with no arguments, since the fragment reads all of its state from Prefs.
     */
    public static Fragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the entry written in onDestroyView; both carry the class's simple name.
        EventLogManager.getInstance().addLog(8, this.getClass().getSimpleName());
        uploadLogFileManager = new UploadLogFileManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Pan mode keeps the window from resizing when a soft keyboard opens over the settings
        // list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Throws ClassCastException if the host does not implement SettingChangedListener, so
        // every host activity must implement it.
        settingChangedListener = (SettingChangedListener) getActivity();
        // Lets the host sync its tracing state before any switch is restored.
        settingChangedListener.onAppTracingClicked();
        // Reset for each new view so a relogin request from an earlier view is not carried over.
        // refreshSetting relies on this path to start clean.
        needRelogin = false;
        initViews(view);
        return view;
    }

    /**
     * Looks up every row and switch, makes this fragment their click and checked-change listener,
     * then fills in the values. Listeners are attached before fillViewData runs. So restoring a
     * stored value that differs from the layout's initial state fires onCheckedChanged, and the
     * isFillingData guard exists for that case.
     */
    public final void initViews(View view) {
        scrollSettings = (ScrollView) view.findViewById(R.id.scrollSettings);
        ((TextView) view.findViewById(R.id.tvConfig)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvLoginAuth)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvSelReader)).setOnClickListener(this);
        tvLang = (TextView) view.findViewById(R.id.tvLang);
        tvLang.setOnClickListener(this);
        tvSelectedLang = (TextView) view.findViewById(R.id.tvSelectedLang);
        tvSelectedLang.setOnClickListener(this);
        tvSelectedDimTimeout = (TextView) view.findViewById(R.id.tvSelectedDimTimeout);
        tvProfilePictureOptions = (TextView) view.findViewById(R.id.tvProfileSizeOptions);
        ((TextView) view.findViewById(R.id.tvChangePin)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvSetCstmKey)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvVibrate)).setOnClickListener(this);
        tvAppTracing = ((TextView) view.findViewById(R.id.tvAppTracing));
        // The tracing, battery-saver and reverse-hex rows also register their container layout, so
        // a tap anywhere on the row is handled.
        view.findViewById(R.id.rlAppTracing).setOnClickListener(this);
        view.findViewById(R.id.rlBatterySaver).setOnClickListener(this);
        view.findViewById(R.id.rlReverseHEX).setOnClickListener(this);
        llAppTracingMessage = ((LinearLayout) view.findViewById(R.id.llAppTracingMessage));
        ((TextView) view.findViewById(R.id.tvNfcPref)).setOnClickListener(this);
        tvMembershipByReader = (TextView) view.findViewById(R.id.tvMembershipByReader);
        tvMembershipByReader.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvSubscriptionUtilization)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvConnection)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvProfileSize)).setOnClickListener(this);
        tvSelectedConnection = (TextView) view.findViewById(R.id.tvSelectedConnection);
        ((TextView) view.findViewById(R.id.tvAlphaNumKeyboard)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvDimScreen)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvVerificationCode)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvExtrnlScan)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvAskDevluation)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvMltMarkDown)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvShowPic)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvReverseHEX)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvShowExtraInfo)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvSound)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvLog)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvRmvInAccGrp)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvHolidayCal)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tvIgnrReader)).setOnClickListener(this);

        cbLoginAuth = (SwitchCompat) view.findViewById(R.id.cbLoginAuth);
        cbLoginAuth.setOnCheckedChangeListener(this);
        cbSelReader = (SwitchCompat) view.findViewById(R.id.cbSelReader);
        cbSelReader.setOnCheckedChangeListener(this);
        cbAlphaNumKeyboard = (SwitchCompat) view.findViewById(R.id.cbAlphaNumKeyboard);
        cbAlphaNumKeyboard.setOnCheckedChangeListener(this);
        cbVerificationCode = (SwitchCompat) view.findViewById(R.id.cbVerificationCode);
        cbVerificationCode.setOnCheckedChangeListener(this);
        cbExtrnlScan = (SwitchCompat) view.findViewById(R.id.cbExtrnlScan);
        cbExtrnlScan.setOnCheckedChangeListener(this);
        cbAskDevluation = (SwitchCompat) view.findViewById(R.id.cbAskDevluation);
        cbAskDevluation.setOnCheckedChangeListener(this);
        cbMltMarkDown = (SwitchCompat) view.findViewById(R.id.cbMltMarkDown);
        cbMltMarkDown.setOnCheckedChangeListener(this);
        cbShowPic = (SwitchCompat) view.findViewById(R.id.cbShowPic);
        cbShowPic.setOnCheckedChangeListener(this);
        cbSound = (SwitchCompat) view.findViewById(R.id.cbSound);
        cbSound.setOnCheckedChangeListener(this);
        cbShowExtraInfo = (SwitchCompat) view.findViewById(R.id.cbShowExtraInfo);
        cbShowExtraInfo.setOnCheckedChangeListener(this);
        cbLog = (SwitchCompat) view.findViewById(R.id.cbLog);
        cbLog.setOnCheckedChangeListener(this);
        cbRmvInAccGrp = (SwitchCompat) view.findViewById(R.id.cbRmvInAccGrp);
        cbRmvInAccGrp.setOnCheckedChangeListener(this);
        cbHolidayCal = (SwitchCompat) view.findViewById(R.id.cbHolidayCal);
        cbHolidayCal.setOnCheckedChangeListener(this);
        cbIgnrReader = (SwitchCompat) view.findViewById(R.id.cbIgnrReader);
        cbIgnrReader.setOnCheckedChangeListener(this);
        cbVibrate = (SwitchCompat) view.findViewById(R.id.cbVibrate);
        cbVibrate.setOnCheckedChangeListener(this);
        cbAppTracing = (SwitchCompat) view.findViewById(R.id.cbAppTracing);
        cbAppTracing.setOnCheckedChangeListener(this);
        cbBatterySaver = (SwitchCompat) view.findViewById(R.id.cbBatterySaver);
        cbBatterySaver.setOnCheckedChangeListener(this);
        cbReverseHEX = (SwitchCompat) view.findViewById(R.id.cbReverseHEX);
        cbReverseHEX.setOnCheckedChangeListener(this);
        cbMembershipByReader = (SwitchCompat) view.findViewById(R.id.cbMembershipByReader);
        cbMembershipByReader.setOnCheckedChangeListener(this);

        // Must run after all switches are found, because fillViewData dereferences every one of
        // them.
        fillViewData();
    }

    /**
     * Copies each stored preference onto its control, and the boolean default given with each key
     * decides the first-run state. Select reader, battery saver, login auth, show picture, sound,
     * vibrate and log start on; the other switches start off.
     */
    public final void fillViewData() {
        isFillingData = true;
        cbSelReader.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_select_reader), true));
        cbAppTracing.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_app_tracing), false));
        cbBatterySaver.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_battery_saver), true));
        // Keeps the tracing message row in step with the switch even when setChecked changed
        // nothing and so no listener fired.
        tracePathVisible(cbAppTracing.isChecked());
        cbLoginAuth.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_auth), true));
        cbVerificationCode.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_verif_code), false));
        cbMembershipByReader.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_membership_by_reader), false));
        cbAlphaNumKeyboard.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_keyboard), false));
        cbAskDevluation.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_deval), false));
        cbMltMarkDown.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_multi_mark), false));
        cbExtrnlScan.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_ext), false));
        cbShowExtraInfo.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_extra_info), false));
        cbReverseHEX.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_reverse_hex), false));
        cbShowPic.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_pic), true));
        // Reads the preference rather than the switch, but both hold the same value at this point.
        // Membership-by-reader is only usable while reader selection is on.
        if (Prefs.getBoolean(getResources().getString(R.string.pref_select_reader), true)) {
            enableMembershipByReader();
        } else {
            disableMembershipByReader();
        }
        cbSound.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_sound), true));
        cbVibrate.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_vibrate), true));
        cbLog.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_log), true));
        cbRmvInAccGrp.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_acc_group), false));
        cbHolidayCal.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_holiday), false));
        cbIgnrReader.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_reader), false));
        // setLang updates the label and locale. The three setters after it also log their current
        // values to analytics every time the screen is filled, and setConnectionTime also updates
        // ApiClient.TIMEOUT.
        setLang();
        setDimScreenTime();
        setProfilePictureSize();
        setConnectionTime();
        // Posting defers the scroll until after layout, when getBottom returns a real value. The
        // scroll only happens when the host is SettingsActivity.
        if (getActivity() instanceof SettingsActivity) {
            scrollSettings.post(() -> scrollSettings.smoothScrollTo(0, scrollSettings.getBottom()));
        }
        // Cleared last so that every setChecked above is treated as a restore.
        isFillingData = false;
    }

    /**
     * A label tap flips its switch with setChecked, which fires onCheckedChanged and persists the
     * value. So the analytics line after each toggle reads the already-updated state. Navigation
     * rows open other screens instead. Whatever the row, the host is notified with needRelogin at
     * the end.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfig:
                Intent intent = new Intent(getActivity(), ConfigurationActivity.class);
                startActivity(intent);
                break;
            case R.id.rlAppTracing:
                // performClick toggles the switch as a user tap would and runs its checked-change
                // listener. So handleEventTracing finishes before the analytics event is logged.
                cbAppTracing.performClick();
                analyticsManager.logEvent(EventName.SETTINGS_APP_TRACING, cbAppTracing.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.rlBatterySaver:
                cbBatterySaver.performClick();
                analyticsManager.logEvent(EventName.SETTINGS_BATTERY_SAVER, cbBatterySaver.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvAlphaNumKeyboard:
                cbAlphaNumKeyboard.setChecked(!cbAlphaNumKeyboard.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_ALPHANUMERIC_KEYBOARD, cbAlphaNumKeyboard.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvChangePin:
                intent = new Intent(getActivity(), ChangePinActivity.class);
                startActivity(intent);
                break;
            case R.id.tvAskDevluation:
                // Turning confirm-deduction off also turns multiple-deduction off. Turning
                // multiple-deduction on, in the next case, turns confirm-deduction on. Together
                // these keep multiple-deduction from ever being on alone. toggleAskForDevaluation
                // and toggleMultipleMarkdown apply the same rule when a switch is dragged
                // directly.
                if (cbAskDevluation.isChecked()) {
                    cbAskDevluation.setChecked(false);
                    cbMltMarkDown.setChecked(false);
                } else {
                    cbAskDevluation.setChecked(true);
                }
                analyticsManager.logEvent(EventName.SETTINGS_CONFIRM_ENTRIES_DEDUCTION, cbAskDevluation.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvMltMarkDown:
                if (cbMltMarkDown.isChecked()) {
                    cbMltMarkDown.setChecked(false);
                } else {
                    cbMltMarkDown.setChecked(true);
                    cbAskDevluation.setChecked(true);
                }
                analyticsManager.logEvent(EventName.SETTINGS_DEDUCT_MULTIPLE_ENTRIES, cbMltMarkDown.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvSetCstmKey:
                intent = new Intent(getActivity(), CustomKeyActivity.class);
                startActivity(intent);
                break;
            case R.id.tvExtrnlScan:
                // The snackbar appears only when the external scanner is being turned on, not when
                // it is turned off.
                if (cbExtrnlScan.isChecked()) {
                    cbExtrnlScan.setChecked(false);
                } else {
                    cbExtrnlScan.setChecked(true);
                    Utility.showSnackBar(getActivity().findViewById(android.R.id.content), getActivity().getResources().getString(R.string.external_scan_msg));
                }
                break;
            case R.id.tvProfileSize:
                showProfileSizeialog();
                break;
            case R.id.tvReverseHEX:
                cbReverseHEX.setChecked(!cbReverseHEX.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_SHOW_EXTRA_INFO, cbReverseHEX.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvShowExtraInfo:
                cbShowExtraInfo.setChecked(!cbShowExtraInfo.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_SHOW_EXTRA_INFO, cbShowExtraInfo.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvSound:
                cbSound.setChecked(!cbSound.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_SOUND, cbSound.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvLang:
                intent = new Intent(getActivity(), ChangeLangActivity.class);
                // Launched through the host activity with request code 13. onActivityResult below
                // restarts the activity when that code comes back with RESULT_OK.
                getActivity().startActivityForResult(intent, 13);
                break;
            case R.id.tvLog:
                // No analytics event is logged for the log switch or the ignore-reader switch.
                cbLog.setChecked(!cbLog.isChecked());
                break;
            case R.id.tvNfcPref:
                intent = new Intent(getActivity(), NfcPreferenceActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tvHolidayCal:
                cbHolidayCal.setChecked(!cbHolidayCal.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_USE_HOLIDAY_CALENDAR, cbHolidayCal.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvIgnrReader:
                cbIgnrReader.setChecked(!cbIgnrReader.isChecked());
                break;
            case R.id.tvVibrate:
                cbVibrate.setChecked(!cbVibrate.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_VIBRATE, cbVibrate.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvRmvInAccGrp:
                cbRmvInAccGrp.setChecked(!cbRmvInAccGrp.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_REMOVE_INVALID_ACCESS_GROUPS, cbRmvInAccGrp.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvSubscriptionUtilization:
                intent = new Intent(getActivity(), SubscriptionUtilizationActivity.class);
                startActivity(intent);
                break;
            case R.id.tvVerificationCode:
                cbVerificationCode.setChecked(!cbVerificationCode.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_ASK_VERIFICATION_CODE, cbVerificationCode.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvSelectedLang:
                // Tapping the selected-language value acts exactly like tapping its label.
                tvLang.performClick();
                break;
            case R.id.tvConnection:
                showConnectionTimeoutDialog();
                break;
            case R.id.tvLoginAuth:
                cbLoginAuth.setChecked(!cbLoginAuth.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_LOGIN_AUTHENTICATION, cbLoginAuth.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvMembershipByReader:
                cbMembershipByReader.setChecked(!cbMembershipByReader.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_GET_MEMBERSHIP_BY_READER, cbMembershipByReader.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvDimScreen:
                intent = new Intent(getActivity(), ScreenTimeoutConfigActivity.class);
                // This fragment's onActivityResult has no case for request code 16. The dim-screen
                // label is refreshed whenever fillViewData runs setDimScreenTime.
                getActivity().startActivityForResult(intent, 16);
                break;
            case R.id.tvShowPic:
                cbShowPic.setChecked(!cbShowPic.isChecked());
                analyticsManager.logEvent(EventName.SETTINGS_SHOW_PICTURE, cbShowPic.isChecked() ? Value.ON : Value.OFF);
                break;
            case R.id.tvSelReader:
                // Membership-by-reader is enabled or disabled here, and again inside
                // handleSelectReader, which setChecked triggers. Both calls reach the same result.
                if (cbSelReader.isChecked()) {
                    cbSelReader.setChecked(false);
                    disableMembershipByReader();
                } else {
                    cbSelReader.setChecked(true);
                    enableMembershipByReader();
                }
                analyticsManager.logEvent(EventName.SETTINGS_SELECT_READER, cbSelReader.isChecked() ? Value.ON : Value.OFF);
                break;
        }
        // Runs for every click, including those that only open another screen, so the host may
        // receive false even when nothing changed.
        settingChangedListener.onSettingChanged(needRelogin);
    }

    /**
     * Lists every ConnectionTimeOutValues entry by position, so a dialog row index equals the id
     * passed to getValueFromId and the int stored in Prefs. The pick is stored, then
     * setConnectionTime reloads it to update the label, analytics and ApiClient.TIMEOUT.
     */
    public final void showConnectionTimeoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.connection_timeout));
        String[] items = new String[ConnectionTimeOutValues.values().length];
        for (int i = 0; i < ConnectionTimeOutValues.values().length; i++) {
            items[i] = getString(ConnectionTimeOutValues.Companion.getValueFromId(i));
        }
        builder.setSingleChoiceItems(items, checkedConnectionItem, (dailog, which) -> {
            checkedConnectionItem = which;
            // The dialog's title string resource is also used as the preference key.
            Prefs.putInt(getString(R.string.connection_timeout), checkedConnectionItem);
            setConnectionTime();
            dailog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Follows the same flow as the timeout dialog, using ProfilePictureSizes. Picking row 2, for
     * example, stores 2, and setProfilePictureSize then shows and logs the text for id 2.
     */
    public final void showProfileSizeialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.profile_picture_size));
        String[] items = new String[ProfilePictureSizes.values().length];
        for (int i = 0; i < ProfilePictureSizes.values().length; i++) {
            items[i] = getString(ProfilePictureSizes.getTextFromId(i));
        }
        builder.setSingleChoiceItems(items, checkedProfileSize, (dailog, which) -> {
            checkedProfileSize = which;
            Prefs.putInt(getString(R.string.profile_picture_size), checkedProfileSize);
            setProfilePictureSize();
            dailog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Single dispatcher for all switch changes, whether they come from a user drag, a label tap,
     * performClick or a restore in fillViewData. Each handler reads its switch directly rather
     * than using isChecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cbLoginAuth:
                handleLoginAuth();
                break;
            case R.id.cbAlphaNumKeyboard:
                handleKeyboardType();
                break;
            case R.id.cbAppTracing:
                handleEventTracing();
                break;
            case R.id.cbBatterySaver:
                handleEventBatterySaver();
                break;
            case R.id.cbMembershipByReader:
                toggleMembershipByReader();
                break;
            case R.id.cbShowPic:
                toggleShowPicture();
                break;
            case R.id.cbIgnrReader:
                toggleIgnoreReader();
                break;
            case R.id.cbLog:
                toggleEnableLog();
                break;
            case R.id.cbHolidayCal:
                toggleHolidayCal();
                break;
            case R.id.cbRmvInAccGrp:
                toggleAccessGroup();
                break;
            case R.id.cbSound:
                toggleEnableSound();
                break;
            case R.id.cbVibrate:
                toggleEnableVibrate();
                break;
            case R.id.cbShowExtraInfo:
                toggleShowExtraInfo();
                break;
            case R.id.cbReverseHEX:
                toggleReverseHEX();
                break;
            case R.id.cbMltMarkDown:
                toggleMultipleMarkdown();
                break;
            case R.id.cbAskDevluation:
                toggleAskForDevaluation();
                break;
            case R.id.cbExtrnlScan:
                toggleExternalDeviceScan();
                break;
            case R.id.cbVerificationCode:
                handleAskForVerification();
                break;
            case R.id.cbSelReader:
                handleSelectReader();
                break;
        }
    }

    /**
     * When the host is SettingsActivity, the value is saved at once and a relogin is flagged.
     * Under any other host it is saved only if the user confirms the logout dialog. During a
     * restore, neither happens.
     */
    public final void handleLoginAuth() {
        if (getActivity() instanceof SettingsActivity) {
            Prefs.putBoolean(getResources().getString(R.string.pref_auth), cbLoginAuth.isChecked());
            needRelogin = true;
        } else if (!isFillingData) {
            showLogoutDialog("authentication");
        }
        // Logged on every change, including restores and changes later reverted by the dialog's
        // cancel button.
        EventLogManager.getInstance().addLog(6, "Login Authentication : " + cbLoginAuth.isChecked());
    }

    public final void handleSelectReader() {
        if (getActivity() instanceof SettingsActivity) {
            Prefs.putBoolean(getResources().getString(R.string.pref_select_reader), cbSelReader.isChecked());
            needRelogin = true;
        } else if (!isFillingData) {
            showLogoutDialog("reader");
        }
        // The membership row follows the switch immediately, even before the logout dialog is
        // answered. Cancelling re-checks the switch, which runs this method again with
        // isFillingData set and puts the row back.
        if (cbSelReader.isChecked()) {
            enableMembershipByReader();
        } else {
            disableMembershipByReader();
        }
        EventLogManager.getInstance().addLog(6, "Select Reader : " + cbSelReader.isChecked());
    }

    /**
     * The plain toggles from here down share one pattern: store the switch state under its key,
     * clear needRelogin, then log the new state.
     */
    public final void handleAskForVerification() {
        Prefs.putBoolean(getResources().getString(R.string.pref_verif_code), cbVerificationCode.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Ask Verification Code : " + cbVerificationCode.isChecked());
    }

    public final void handleKeyboardType() {
        Prefs.putBoolean(getResources().getString(R.string.pref_keyboard), cbAlphaNumKeyboard.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Alphanumeric keyboard : " + cbAlphaNumKeyboard.isChecked());
    }

    public final void toggleExternalDeviceScan() {
        Prefs.putBoolean(getResources().getString(R.string.pref_ext), cbExtrnlScan.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "External Scanner : " + cbExtrnlScan.isChecked());
    }

    /**
     * Unchecking multiple-deduction here re-enters onCheckedChanged and toggleMultipleMarkdown,
     * which stores false for it. The recursion stops because setChecked does nothing when the
     * state is unchanged.
     */
    public final void toggleAskForDevaluation() {
        if (!cbAskDevluation.isChecked()) {
            cbMltMarkDown.setChecked(false);
        }
        Prefs.putBoolean(getResources().getString(R.string.pref_deval), cbAskDevluation.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Confirm entry deduction : " + cbAskDevluation.isChecked());
    }

    /**
     * Mirror of the rule above: checking multiple-deduction forces confirm-deduction on, and
     * toggleAskForDevaluation then stores true for it.
     */
    public final void toggleMultipleMarkdown() {
        if (cbMltMarkDown.isChecked()) {
            cbAskDevluation.setChecked(true);
        }
        Prefs.putBoolean(getResources().getString(R.string.pref_multi_mark), cbMltMarkDown.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Deduct multiple entries : " + cbMltMarkDown.isChecked());
    }

    public final void toggleShowPicture() {
        Prefs.putBoolean(getResources().getString(R.string.pref_pic), cbShowPic.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Show picture : " + cbShowPic.isChecked());
    }

    public final void toggleShowExtraInfo() {
        Prefs.putBoolean(getResources().getString(R.string.pref_extra_info), cbShowExtraInfo.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Show extra info : " + cbShowExtraInfo.isChecked());
    }

    public final void toggleReverseHEX() {
        Prefs.putBoolean(getResources().getString(R.string.pref_reverse_hex), cbReverseHEX.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Show extra info : " + cbReverseHEX.isChecked());
    }

    public final void toggleEnableSound() {
        Prefs.putBoolean(getResources().getString(R.string.pref_sound), cbSound.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Enable Sound : " + cbSound.isChecked());
    }

    public final void toggleEnableVibrate() {
        Prefs.putBoolean(getResources().getString(R.string.pref_vibrate), cbVibrate.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Enable vibrate : " + cbVibrate.isChecked());
    }

    public final void toggleEnableLog() {
        Prefs.putBoolean(getResources().getString(R.string.pref_log), cbLog.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Enable log : " + cbLog.isChecked());
    }

    public final void toggleAccessGroup() {
        Prefs.putBoolean(getResources().getString(R.string.pref_acc_group), cbRmvInAccGrp.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Remove invalid access groups : " + cbRmvInAccGrp.isChecked());
    }

    public final void toggleHolidayCal() {
        Prefs.putBoolean(getResources().getString(R.string.pref_holiday), cbHolidayCal.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Use holiday calendar : " + cbHolidayCal.isChecked());
    }

    public final void toggleIgnoreReader() {
        Prefs.putBoolean(getResources().getString(R.string.pref_reader), cbIgnrReader.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Ignore reader if empty: " + cbIgnrReader.isChecked());
    }

    public final void toggleMembershipByReader() {
        Prefs.putBoolean(getResources().getString(R.string.pref_membership_by_reader), cbMembershipByReader.isChecked());
        needRelogin = false;
        EventLogManager.getInstance().addLog(6, "Membership by reader: " + cbMembershipByReader.isChecked());
    }

    /**
     * Maps the stored language id to its label and its language and country codes, then makes that
     * the process default Locale. An id that matches no entry leaves the label as it was and falls
     * back to the English codes set at the top.
     */
    public final void setLang() {
        int g_lang = Prefs.getInt(getResources().getString(R.string.pref_lang), Language.ENGLISH.getId());
        String lang = Language.ENGLISH.getValue();
        String coutry = Language.ENGLISH.getCountry();
        if (g_lang == Language.ENGLISH.getId()) {
            tvSelectedLang.setText(getResources().getString(R.string.eng));
            lang = Language.ENGLISH.getValue();
            coutry = Language.ENGLISH.getCountry();
        } else if (g_lang == Language.DUTCH.getId()) {
            tvSelectedLang.setText(getResources().getString(R.string.dutch));
            lang = Language.DUTCH.getValue();
            coutry = Language.DUTCH.getCountry();
        } else if (g_lang == Language.FRENCH.getId()) {
            tvSelectedLang.setText(getResources().getString(R.string.french));
            lang = Language.FRENCH.getValue();
            coutry = Language.FRENCH.getCountry();
        }
        else if (g_lang == Language.GERMAN.getId()) {
            tvSelectedLang.setText(getResources().getString(R.string.german));
            lang = Language.GERMAN.getValue();
            coutry = Language.GERMAN.getCountry();
        }else if (g_lang == Language.POLISH.getId()) {
            tvSelectedLang.setText(getResources().getString(R.string.polish));
            lang = Language.POLISH.getValue();
            coutry = Language.POLISH.getCountry();
        }
        // Locale.setDefault changes the JVM-wide default used by later locale-sensitive calls in
        // this process.
        Locale locale = new Locale(lang, coutry);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        needRelogin = false;
    }

    /**
     * With no stored value, the label shows ScreenTimeOutValues.NEVER. getValueFromId returns a
     * string resource id, which both setText and getString accept.
     */
    public final void setDimScreenTime() {
        int pref_Scrn_Tmout = Prefs.getInt(getResources().getString(R.string.pref_screen_time_out), ScreenTimeOutValues.NEVER.getId());
        tvSelectedDimTimeout.setText(ScreenTimeOutValues.getValueFromId(pref_Scrn_Tmout));
        analyticsManager.logEvent(EventName.SETTINGS_DIM_DISPLAY, getString(ScreenTimeOutValues.getValueFromId(pref_Scrn_Tmout)));
    }

    /**
     * Reads the stored index into checkedProfileSize so the next dialog preselects it, then shows
     * and logs the matching text.
     */
    public final void setProfilePictureSize() {
        checkedProfileSize = Prefs.getInt(getString(R.string.profile_picture_size));
        tvProfilePictureOptions.setText(ProfilePictureSizes.getTextFromId(checkedProfileSize));
        analyticsManager.logEvent(EventName.SETTINGS_PROFILE_SIZE, getString(ProfilePictureSizes.getTextFromId(checkedProfileSize)));
    }

    /**
     * Besides updating the label and analytics, this sets the static ApiClient.TIMEOUT to
     * getSecFromId for the index. Anything that reads that field sees the new value as soon as a
     * choice is made or the screen is filled.
     */
    public final void setConnectionTime() {
        checkedConnectionItem = Prefs.getInt(getString(R.string.connection_timeout));
        tvSelectedConnection.setText(ConnectionTimeOutValues.Companion.getValueFromId(checkedConnectionItem));
        analyticsManager.logEvent(EventName.SETTINGS_CONNECTION_TIMEOUT, getString(ConnectionTimeOutValues.Companion.getValueFromId(checkedConnectionItem)));
        ApiClient.TIMEOUT = ConnectionTimeOutValues.Companion.getSecFromId(checkedConnectionItem);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 belongs to the language screen. On RESULT_OK the activity finishes and
        // relaunches with its own intent, so the whole screen is rebuilt under the new default
        // locale.
        switch (requestCode) {
            case 13:
                if (resultCode == getActivity().RESULT_OK) {
                    getActivity().finish();
                    getActivity().startActivity(getActivity().getIntent());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the home screen's flash-toggle control while settings are shown; other hosts are
        // left alone.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).findViewById(R.id.ivFlashToggle).setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation shown before reader selection or login authentication changes under a host
     * other than SettingsActivity. msgFrom, either "reader" or "authentication", picks which
     * switch the OK button persists. setCancelable(false) stops back presses and outside taps from
     * closing it, leaving only the two buttons.
     */
    public void showLogoutDialog(final String msgFrom) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.dialog_logout, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(layout)
                .create();
        dialog.setCancelable(false);
        ((TextView) layout.findViewById(R.id.dialogMsg)).setText(getResources().getString(R.string.logout_msg));

        TextView okView = (TextView) layout.findViewById(R.id.okTv);
        TextView cancelView = (TextView) layout.findViewById(R.id.cancelTv);

        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // On OK, the switch's new state is saved, the host is told a relogin is required, and the
        // fragment leaves through the activity's back handling.
        okView.setOnClickListener(v -> {
            dialog.dismiss();

            if (msgFrom.equalsIgnoreCase("reader")) {
                Prefs.putBoolean(getResources().getString(R.string.pref_select_reader), cbSelReader.isChecked());
            } else if (msgFrom.equalsIgnoreCase("authentication")) {
                Prefs.putBoolean(getResources().getString(R.string.pref_auth), cbLoginAuth.isChecked());
            }
            needRelogin = true;
            settingChangedListener.onSettingChanged(true);
            getActivity().onBackPressed();

        });

        // Cancel restores the switch from the stored preference without triggering the dialog again
        cancelView.setOnClickListener(v -> {
            dialog.dismiss();
            isFillingData = true;
            if (msgFrom.equalsIgnoreCase("reader")) {
                cbSelReader.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_select_reader), true));
            } else if (msgFrom.equalsIgnoreCase("authentication")) {
                cbLoginAuth.setChecked(Prefs.getBoolean(getResources().getString(R.string.pref_auth), true));
            }
            isFillingData = false;
        });
        dialog.show();
    }

    /**
     * Skipped during restores, so reloading the screen neither restarts tracing nor shows the
     * warning. Turning tracing on starts it and schedules the upload alarm before the warning
     * appears. The warning's turn-off button unchecks the switch, which comes back here with
     * false, stops tracing and uploads the trace file. The cancel button leaves tracing on.
     */
    public final void handleEventTracing() {
        if (isFillingData) {
            return;
        }
        if (cbAppTracing.isChecked()) {
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout1 = inflater1.inflate(R.layout.dialog_logout, null);
            AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                    .setView(layout1)
                    .create();
            dialog1.setCancelable(false);
            dialog1.setTitle(getString(R.string.app_tracing_enabled));
            ((TextView) layout1.findViewById(R.id.dialogMsg)).setText(getResources().getString(R.string.alert_app_tracking));

            TextView okView1 = (TextView) layout1.findViewById(R.id.okTv);
            TextView cancelView1 = (TextView) layout1.findViewById(R.id.cancelTv);
            okView1.setText(getString(R.string.turn_off));

            okView1.setOnClickListener(v1 -> {
                dialog1.dismiss();
                cbAppTracing.setChecked(false);
            });

            cancelView1.setOnClickListener(v -> {
                dialog1.dismiss();
            });
            setTracking(true);
            uploadLogFileManager.setAlarmClock();
            dialog1.show();
        } else {
            setTracking(false);
            uploadLogFileManager.uploadLogTracingFile();
        }
        // The host is told about each tracing change that gets past the restore guard, whether on
        // or off.
        settingChangedListener.onAppTracingClicked();
    }

    /**
     * Turning the saver off stores false right away and shows a notice with only an OK button,
     * because the cancel button is hidden. So the notice cannot undo the change. Turning the saver
     * on stores true.
     */
    public final void handleEventBatterySaver() {
        if (!cbBatterySaver.isChecked()) {
            Prefs.putBoolean(getResources().getString(R.string.pref_battery_saver), false);
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout1 = inflater1.inflate(R.layout.dialog_logout, null);
            AlertDialog dialog1 = new AlertDialog.Builder(getActivity())
                    .setView(layout1)
                    .create();
            dialog1.setCancelable(false);
            dialog1.setTitle(getString(R.string.turn_off_saver));
            ((TextView) layout1.findViewById(R.id.dialogMsg)).setText(getResources().getString(R.string.alert_battery_saver));

            TextView okView1 = (TextView) layout1.findViewById(R.id.okTv);
            TextView cancelView1 = (TextView) layout1.findViewById(R.id.cancelTv);
            cancelView1.setVisibility(View.GONE);
            okView1.setText(getString(R.string.disable));

            // Stores false and sets the switch off again, but the switch is already unchecked, so
            // setChecked changes nothing and no listener fires.
            okView1.setOnClickListener(v1 -> {
                Prefs.putBoolean(getResources().getString(R.string.pref_battery_saver), false);
                dialog1.dismiss();
                cbBatterySaver.setChecked(false);
            });
            dialog1.show();
        } else {
            Prefs.putBoolean(getResources().getString(R.string.pref_battery_saver), true);
        }
    }

    /**
     * Keeps the stored flag, the EventLogManager tracking state and the tracing row's layout in
     * step.
     */
    public final void setTracking(boolean appTracing) {
        Prefs.putBoolean(getResources().getString(R.string.pref_app_tracing), appTracing);
        if (appTracing)
            EventLogManager.getInstance().startTracking();
        else
            EventLogManager.getInstance().stopTracking();
        tracePathVisible(appTracing);
    }

    /**
     * With tracing on, the label drops its centering rule and the message row is shown. With
     * tracing off, the label is centered and the message hidden. setLayoutParams is called so the
     * changed rule is applied to the view.
     */
    @SuppressLint("SetTextI18n")
    public void tracePathVisible(boolean appTracing) {
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) tvAppTracing.getLayoutParams());
        if (appTracing) {
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            llAppTracingMessage.setVisibility(View.VISIBLE);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            llAppTracingMessage.setVisibility(View.GONE);
        }
        tvAppTracing.setLayoutParams(layoutParams);
    }

    /**
     * Detaching and reattaching destroys and rebuilds this fragment's view, so onCreateView runs
     * again and every control is reloaded from Prefs.
     */
    public void refreshSetting() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, which is also why
     * newInstance passes no arguments.
     */
    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the entry added in onCreate.
        EventLogManager.getInstance().addLog(9, this.getClass().getSimpleName());
    }

    /**
     * Restores full opacity, and both the label and the switch accept taps again.
     */
    public void enableMembershipByReader() {
        tvMembershipByReader.setEnabled(true);
        cbMembershipByReader.setEnabled(true);
        cbMembershipByReader.setAlpha(1f);
    }

    /**
     * Dims the switch to 40% opacity. The stored membership preference keeps its value while the
     * row is disabled.
     */
    public void disableMembershipByReader() {
        tvMembershipByReader.setEnabled(false);
        cbMembershipByReader.setEnabled(false);
        cbMembershipByReader.setAlpha(0.4f);
    }
}
