/*
 * Holds the string constants that name the encrypted preferences file and the keys of the values
 * stored in it. The keys are grouped by what they describe: developer settings, web service
 * connection details, auth tokens and Enviso configuration, device settings, the logged-in
 * employee and RCX reader info. Preference keys are compared exactly, so two constants only
 * address the same stored entry when their strings match character for character.
 */
package com.app.admission.di.encrypted_shared_preferences.utils

/** This class holds values for the local storage keys */
object EncryptedSharedPreferencesKeys {

  /**
   * EncryptedSharedPreferencesManager passes this to EncryptedSharedPreferences.create as the file
   * name, not as a key. Renaming it opens a different, empty file, so values saved under the old
   * name would no longer be read.
   */
  const val ADMISSION_ENCRYPTED_SHARED_PREFERENCES_FILE_NAME =
    "admission_encrypted_shared_preferences_file_name"

  const val ADMISSION_DEVELOPER_SETTINGS = "ADMISSION_DEVELOPER_SETTINGS"
  const val SHOW_DEVELOPER_SETTINGS = "show_developer_settings"
  const val API_TIME_OUT = "api_time_out"

  const val WSDL_SHOPID = "wsdl_shopid"
  const val WSDL_URL = "wsdl_url"
  const val WSDL_BASEURL = "wsdl_base_url"
  const val WSDL_PASSWORD = "wsdl_password"

  const val PREF_AUTH = "prefAuth"
  const val PREF_VERIFICATION_CODE = "prefVerifCode"
  const val PREF_PROFILE_PICTURE = "prefPic"
  const val PREF_READER_SELECTED_FIRST_ATTEMPT = "prefReaderSelectedFirstAttempt"
  const val PREF_PERSON_ID = "Person_Id"
  const val PREF_EXTRA_INFO = "prefExtraInfo"
  const val PREF_NFC_READ_SEQ = "prefNfcReadSeq"
  const val PREF_REVERSE_HEX = "prefReverseHEX"
  /**
   * This has the same string as PREF_NFC_READ_SEQ, so both constants address one stored entry, and
   * a write through either is seen by reads through the other.
   */
  const val NFC_READ_SEQUENCE = "prefNfcReadSeq"
  const val PREF_ENVISO_INPUT_FORMAT = "prefEnvisoInputFormat"
  const val PREF_ACCOUNT_GROUP = "prefAccGroup"
  const val PREF_MARKDOWN_COUNT = "prefMarkDownCount"
  const val PREF_SELECT_READER = "pref_select_reader"
  const val PREF_HOLIDAY_CALENDER = "prefHoliday"
  const val PREF_ACTIVE_MEMBERSHIP = "prefActiveMembership"
  const val PREF_EXCLUSIVE_ACCESS_LENGTH = "prefExclusiveAccessLength"
  const val PREF_EXCLUSIVE_ACCESS_PREFIX = "prefExclusiveAccessPrefix"
  const val PREF_AUTO_SELECT_SUB = "Auto-select"
  const val PREF_MULTI_MARK = "prefMultiMark"
  const val PREF_DEVAL = "prefDeval"

  const val PREF_PROFILE_PICTURE_SIZE = "profile_picture_size"

  const val PLATFORM_CONFIG = "platform_config"

  // Auth token
  const val ENVISO_TOKEN = "enviso_token"
  const val ENVISO_REFRESH_TOKEN = "enviso_refresh_token"
  const val ENVISO_TENANT_ID = "enviso_tenant_id"
  const val ENVISO_ENVIRONMENT = "enviso_environment"
  const val ENVISO_API_KEY = "enviso_api_key"
  const val ENVISO_API_SECRET = "enviso_api_secret"
  const val ENVISO_TENANT_KEY = "enviso_tenant_key"
  const val ENVISO_ZONE_ID = "enviso_zone_id"
  const val ENVISO_ZONE_NAME = "enviso_zone_name"
  const val ENVISO_ENVIRONMENT_ID = "enviso_environment_id"
  const val ENVISO_READER_NAME = "enviso_reader_name"
  /**
   * These strings differ from those of ENVISO_API_KEY and ENVISO_API_SECRET, so they address
   * separate entries even though the names look alike.
   */
  const val ENVISO_APIKEY = "enviso_apikey"
  const val ENVISO_SECRETHKEY = "enviso_secret_key"
  const val ENVISO_SCANCODE = "envisoScannedCode"
  const val ENVISO_CONFIGDATA = "envisoConfigData"

  // Settings
  const val SETTING_SOUND = "setting_sound"
  const val SETTING_VIBRATE = "setting_vibrate"
  const val SETTING_APP_TRACING = "setting_app_tracing"
  const val SETTING_HTTP_TRACING = "setting_http_tracing"
  const val SETTING_LANGUAGE_CODE = "setting_language_code"
  const val SETTING_DIM_DISPLAY_TIMER = "setting_dim_display_timer"
  const val SETTING_BATTERY_SAVER_MODE = "setting_battery_saver_mode"
  const val SETTING_ALPHANUMERIC_KEYBOARD = "setting_alphanumeric_keyboard"
  const val SETTING_DEFAULT_SCANNER = "setting_default_scanner"

  // Logged in Employee info
  const val LOGGED_IN_EMP_ID = "employee_id"
  const val LOGGED_IN_EMP_NAME = "employee_name"
  const val LOGGED_IN_PROFILE_ID = "logged_in_profile_id"
  const val LOGGED_IN_TIME = "logged_in_time"

  const val SETTINGS_PIN = "settings_pin"

  // RCX Aware Web Shop id and Reader Info
  const val RCX_WEB_SHOP_ID = "rcx_web_shop_id"
  const val RCX_READER_ID = "rcx_reader_id"
  const val RCX_READER_NAME = "rcx_reader_name"
  const val RCX_READER_SHORTNAME = "rcx_reader_short_name"
  const val RCX_WEB_SERVICE_URL = "rcx_web_service_url"
  const val RCX_WEB_SERVICE_PASSWORD = "rcx_web_service_password"

  /**
   * "personId" and PREF_PERSON_ID's "Person_Id" are different keys, so a value stored under one is
   * not visible under the other.
   */
  const val RCX_LOGIN_PERSON_ID = "personId"
}
