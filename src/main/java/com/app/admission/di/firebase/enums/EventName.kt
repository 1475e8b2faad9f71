package com.app.admission.di.firebase.enums

import java.util.Locale

/**
 * Constant names become analytics event names, so renaming a constant starts a new event stream.
 */
enum class EventName {
    SCAN_FAILURE,
    SELECT_PLATFORM,
    SCAN_CONFIG,
    SAVE_CONFIG,
    COMPLETE_CONFIG,
    LOGIN,
    REMEMBER_ME,
    FLASH,
    SCAN_TYPE_CARD,
    SHOW_SCAN_DIALOG,
    SCAN_TYPE_CAMERA,
    SCAN_TYPE_MANUAL,
    SELECT_SCAN,
    SELECT_TODAY_VISITORS,
    SELECT_SWITCH_PLATFORM,
    SELECT_SETTINGS,
    SETTINGS_LANGUAGE,
    SETTINGS_CHANGE_PIN,
    SETTINGS_APP_TRACING,
    SETTINGS_BATTERY_SAVER,
    SETTINGS_REVERSE_HEX,
    SETTINGS_DIM_DISPLAY,
    SETTINGS_PROFILE_SIZE,
    SETTINGS_CONNECTION_TIMEOUT,
    SETTINGS_ALPHANUMERIC_KEYBOARD,
    SETTINGS_ASK_VERIFICATION_CODE,
    SETTINGS_CONFIRM_ENTRIES_DEDUCTION,
    SETTINGS_DEDUCT_MULTIPLE_ENTRIES,
    SETTINGS_SHOW_PICTURE,
    SETTINGS_SHOW_EXTRA_INFO,
    SETTINGS_SOUND,
    SETTINGS_VIBRATE,
    SETTINGS_REMOVE_INVALID_ACCESS_GROUPS,
    SETTINGS_USE_HOLIDAY_CALENDAR,
    SETTINGS_GET_MEMBERSHIP_BY_READER,
    SETTINGS_AUTO_SELECT_FIRST_MEMBERSHIP,
    SETTINGS_LOGIN_AUTHENTICATION,
    SETTINGS_SELECT_READER,
    SETTINGS_SET_CUSTOM_KEY,
    SETTINGS_NFC_READ_SEQUENCE,
    SELECT_ABOUT_US,
    SELECT_APP_TOUR,
    SELECT_HELP,
    LOGOUT;

    /**
     * Lowercases with the device locale, so event names follow that locale's case rules rather
     * than the fixed lowercase used by the metric and trace enums.
     */
    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
