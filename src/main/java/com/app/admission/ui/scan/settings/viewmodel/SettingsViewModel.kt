/*
 * Loads the scan screen's settings from encrypted preferences and the signed-in profile into
 * LiveData, and writes each change back under a fixed string key. All reading happens once, in one
 * coroutine started from init, so every exposed LiveData stays unset until that coroutine runs.
 * Each update method launches its own coroutine on viewModelScope and returns its Job. Those
 * backed by LiveData call the write first and assign the new value only after that call returns.
 */
package com.app.admission.ui.scan.settings.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.admission.base.viewmodel.BaseViewModel
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.profile.manager.ProfileManager
import com.app.admission.googlevision.ScanModeManager
import com.app.admission.ui.scan.settings.enums.DimDisplayTimer
import com.app.admission.ui.scan.settings.enums.Language
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val profileManager: ProfileManager,
    private val scanModeManager: ScanModeManager
) : BaseViewModel() {

    /**
     * Holds a locale code string rather than a Language value, which is why updateLanguage
     * publishes language.localeCode.
     */
    private val _language = MutableLiveData<String>()
    val language: LiveData<String> = _language

    /**
     * Holds a count of minutes; the value read at startup is paired with
     * DimDisplayTimer.NEVER.minutes.
     */
    private val _dimDisplayTimer = MutableLiveData<Int>()
    val dimDisplayTimer: LiveData<Int> = _dimDisplayTimer

    // (RCX configured, Enviso configured)
    private val _configurations = MutableLiveData<Pair<Boolean, Boolean>>()
    val configurations: LiveData<Pair<Boolean, Boolean>> get() = _configurations

    private val _isDeveloperSettings = MutableLiveData<Boolean>()
    val isDeveloperSettings: LiveData<Boolean> get() = _isDeveloperSettings

    private val _defaultScanner = MutableLiveData<String>()
    val defaultScanner: LiveData<String> = _defaultScanner

    /**
     * The five assignments run in sequence inside one coroutine on viewModelScope, so observers
     * receive language first and defaultScanner last.
     */
    init {
        viewModelScope.launch {
            _language.value = encryptedSharedPreferencesManager.readStringValue(
                "setting_language_code",
                Language.getDefaultLanguage()
            )
            _dimDisplayTimer.value = encryptedSharedPreferencesManager.readIntValue(
                "setting_dim_display_timer",
                DimDisplayTimer.NEVER.minutes
            )
            // A logged-out user gets true to true, so both configurations count as set; when
            // logged in, both flags come from the same profileEntity.
            _configurations.value = if (profileManager.isLoggedIn) {
                Log.d("TEST_IS_LOGGED_IN", "YEAH")
                profileManager.profileEntity
                    .isRcxConfigured to  profileManager.profileEntity
                    .isEnvisoConfigured
            } else{
                Log.d("TEST_IS_LOGGED_IN", "NAAH")
                true to  true
            }

            // No second argument is passed here, unlike the string and int reads, so the result
            // when the key is absent rests on the manager's own default.
            _isDeveloperSettings.value = encryptedSharedPreferencesManager.readBooleanValue(
                "show_developer_settings"
            )

            val supportedModes = scanModeManager.supportedModes
            // With no supported modes, _defaultScanner is never assigned and its observers receive
            // nothing. With modes [A, B], A's name is paired with the key.
            if (supportedModes.isNotEmpty()){
                _defaultScanner.value = encryptedSharedPreferencesManager.readStringValue(
                    "setting_default_scanner",
                    supportedModes.first().name
                )
            }
        }
    }

    /**
     * These names are the values stored under "setting_default_scanner". updateDefaultScanner
     * accepts any string, so callers should pass one from this list.
     */
    fun getScannerModes(): List<String> {
        return scanModeManager.supportedModes.map { it.name }
    }

    fun updateLanguage(language: Language) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeStringValue(
            "setting_language_code",
            language.localeCode
        )
        _language.value = language.localeCode
    }

    /**
     * Write-only settings such as this one update no LiveData here, so changing them is not
     * reflected by this view model.
     */
    fun updateAlphanumericKeyboard(isEnabled: Boolean) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeBooleanValue(
            "setting_alphanumeric_keyboard",
            isEnabled
        )
    }

    fun updateSound(isEnabled: Boolean) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeBooleanValue("setting_sound", isEnabled)
    }

    fun updateVibrate(isEnabled: Boolean) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeBooleanValue("setting_vibrate", isEnabled)
    }

    fun updateDimDisplayTimer(minutes: Int) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeIntValue(
            "setting_dim_display_timer",
            minutes
        )
        _dimDisplayTimer.value = minutes
    }

    fun updateBatterySaverMode(isEnabled: Boolean) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeBooleanValue(
            "setting_battery_saver_mode",
            isEnabled
        )
    }

    /**
     * The pin string is written exactly as passed, under "settings_pin" rather than the "setting_"
     * prefix the other keys use.
     */
    fun updatePin(pin: String) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeStringValue(
            "settings_pin",
            pin
        )
    }

    fun updateAppTracing(isEnabled: Boolean) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeBooleanValue(
            "setting_app_tracing",
            isEnabled
        )
    }

    fun updateDefaultScanner(mode: String) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeStringValue(
            "setting_default_scanner",
            mode
        )
        _defaultScanner.value = mode
    }

    fun updateHttpTracing(isEnabled: Boolean) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeBooleanValue(
            "setting_http_tracing",
            isEnabled
        )
    }

    /**
     * The key "prefAuth" follows no shared prefix, so any code reading it must use this exact
     * string.
     */
    fun updateLoginAuth(isEnabled: Boolean) = viewModelScope.launch {
        encryptedSharedPreferencesManager.writeBooleanValue(
            "prefAuth",
            isEnabled
        )
    }

    /**
     * Checks isProfileSet rather than the isLoggedIn flag used in init, so the two paths may
     * disagree about whether a profile exists.
     */
    fun getWSDLVersion(): String? {
        return if (profileManager.isProfileSet())
            profileManager.profileEntity.rcxWebServiceVersion
        // No version is stored outside the profile.
        else null
    }
}
