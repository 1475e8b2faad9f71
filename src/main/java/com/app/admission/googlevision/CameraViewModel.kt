/*
 * Holds the scan screen's state: the supported input modes, the current and previous scan mode,
 * and whether the camera is the sole mode. At construction it reads ScanModeManager and the saved
 * default scanner to pick the first mode. The UI then changes modes through setScanMode and gets
 * the CameraX provider lazily through getProcessCameraProvider.
 */
package com.app.admission.googlevision

import android.app.Application
import android.util.Log

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.ExecutionException

import javax.inject.Inject

@HiltViewModel
class CameraViewModel @Inject constructor(
    application: Application,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
    private val scanModeManager: ScanModeManager
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "SCAN_CAMERA_X"
    }

    val context get() = getApplication<Application>()

    /**
     * The first element is the current mode and the second is the one before it; the second is
     * null after initialisation.
     */
    private val _scanMode: MutableLiveData<Pair<ScanMode, ScanMode?>> = MutableLiveData()
    val scanMode: LiveData<Pair<ScanMode, ScanMode?>> = _scanMode

    private val _supportedModes: MutableLiveData<List<ScanMode>> = MutableLiveData()
    val supportedModes: LiveData<List<ScanMode>> = _supportedModes

    private val _isOnlyCamera: MutableLiveData<Boolean> = MutableLiveData()
    val isOnlyCamera: LiveData<Boolean> = _isOnlyCamera

    fun setScanMode(mode: ScanMode) {
        // Reselecting the current mode is ignored so the previous mode is not overwritten; from
        // (CAMERA, NFC), choosing SCANNER gives (SCANNER, CAMERA).
        if (_scanMode.value?.first == mode)
            return

        _scanMode.value = Pair(mode, _scanMode.value?.first)
    }

    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null
    /**
     * The LiveData is created on the first call only and reused after that; it gets its value on
     * the main executor when the future completes, and on failure it stays empty and the error is
     * only logged.
     */
    fun getProcessCameraProvider(): LiveData<ProcessCameraProvider>? {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = MutableLiveData()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

            cameraProviderFuture.addListener(
                {
                    try {
                        cameraProviderLiveData?.value = cameraProviderFuture.get()
                    } catch (e: ExecutionException) {
                        Log.e(TAG, "Unhandled exception", e)
                    } catch (e: InterruptedException) {
                        Log.e(TAG, "Unhandled exception", e)
                    }
                },
                ContextCompat.getMainExecutor(context)
            )
        }
        return cameraProviderLiveData
    }

    /**
     * Kotlin runs initialisers in declaration order, so this block must stay below the LiveData
     * fields it writes to.
     */
    init {
        setSupportedScanModes()
    }

    fun setSupportedScanModes() {
        val sup = scanModeManager.supportedModes
        // With no supported modes, none of the three LiveData fields gets a value.
        if (sup.isNotEmpty()) {
            // For [CAMERA] this is true and supportedModes stays unset; for [CAMERA, NFC] it is
            // false and the list is published.
            _isOnlyCamera.value = scanModeManager.supportedModes.size == 1 &&
                    sup.first() == ScanMode.CAMERA
            if(_isOnlyCamera.value == false)
                _supportedModes.value = scanModeManager.supportedModes
            // The fallback is the first supported mode's name, so when nothing has been saved the
            // first mode becomes current.
            val savedDefaultScanner = encryptedSharedPreferencesManager.readStringValue(
                "setting_default_scanner",
                sup.first().name
            )
            // If the saved name matches no current mode, for example one saved on hardware that
            // had a scanner, the first supported mode is used.
            val initialScanMode = sup.firstOrNull {
                it.name == savedDefaultScanner
            } ?: sup.first()
            _scanMode.value = Pair(initialScanMode, null)
        }
    }

}
