/*
 * Runs barcode scanning in one of two modes: a camera mode, where the camera preview and image
 * analysis feed frames to MLKitBarcodeAnalyzer, and a scanner mode, where a hardware
 * BarcodeManager decoder delivers reads. Either way, results reach one OnScanListener. init must
 * run first, because it sets the lateinit lifecycleOwner and registers the manager for lifecycle
 * events. Assigning cameraProvider or scanMode then binds or unbinds the camera, and scanner mode
 * starts or stops the decoder. On resume the decoder snapshots the device scanner settings once
 * and applies the app overrides; on pause it restores that snapshot. The snapshot, the current
 * decoder and the torch flag are shared between these paths.
 */
package com.app.admission.googlevision

import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.Surface

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.belnozo.decode.BarcodeManager
import com.belnozo.decode.ReadListener
import com.belnozo.decode.configuration.ScannerProperties
import com.belnozo.decode.configuration.ToneNotificationMode
import com.belnozo.device.configuration.ConfigException
import com.belnozo.device.info.SYSTEM

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Passes itself to the analyzer as ScanningResultListener, so camera results come back through
 * onScanned. It also observes the owner's lifecycle so the hardware decoder follows pause and
 * resume.
 */
class ScanManager @Inject constructor() : DefaultLifecycleObserver, ScanningResultListener {

    /**
     * True when SYSTEM reports a scanner type or the manufacturer string matches the one given. It
     * is worked out once, on first read.
     */
    val isScannerDevice: Boolean by lazy {
        (SYSTEM.BARCODE_SCANNER_TYPE != null || Build.MANUFACTURER == "Zebra Technologies")
    }

    companion object {
        const val TAG = "SCAN_MANAGER"
    }

    /**
     * The device scanner settings captured on the first scanner resume. When null, doOnPause has
     * nothing to restore and only clears the decoder.
     */
    private var defaultConfig: ScannerConfig? = null
    /**
     * Set from ScannerConfig.appOverrideConfiguration when the first snapshot is taken. While
     * null, setConfigurationsProperties stores the properties unchanged.
     */
    private var overriddenConfig: ScannerConfig? = null
    /**
     * Mirrors the last observed torch state. setFlash and the torch observer both use its inverse.
     */
    private var isFlashEnabled: Boolean = false

    /**
     * Setting a provider while in camera mode binds at once, so the provider may arrive after
     * init. Binding reads lifecycleOwner, so init should come first.
     */
    var cameraProvider: ProcessCameraProvider? = null
        set(value) {
            field = value
            // In scanner mode the provider is only stored, and binding waits for a switch back to
            // camera mode.
            if (scanMode == ScanMode.CAMERA) {
                bindAllCameraUseCases(true)
            }
        }

    private lateinit var lifecycleOwner: LifecycleOwner
    private var previewView: PreviewView? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var camera: Camera? = null
    private var imageAnalyzerExecutor: ExecutorService? = null
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * One analyzer instance is reused across every rebind, and each bind attaches it to the new
     * executor.
     */
    private val mlKitBarcodeAnalyzer = MLKitBarcodeAnalyzer(this)
    private var decoder: BarcodeManager? = null
    private var readerListener: ReadListener? = null
    private var scanListener: OnScanListener? = null

    /**
     * The setter runs on every assignment, even when the value does not change. Camera mode stops
     * the decoder before binding the camera. Scanner mode unbinds the camera before starting the
     * decoder, so the two never run together.
     */
    var scanMode: ScanMode = ScanMode.CAMERA
        set(value) {
            field = value
            if (value == ScanMode.CAMERA) {
                setScanner(false)
                bindAllCameraUseCases(true)
            } else {
                bindAllCameraUseCases(false)
                setScanner(true)
            }
        }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The decoder is only touched in scanner mode on a scanner device. In camera mode, CameraX
        // follows the lifecycle through bindToLifecycle.
        if (scanMode == ScanMode.SCANNER && isScannerDevice) {
            setScanner(false)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (scanMode == ScanMode.SCANNER && isScannerDevice) {
            setScanner(true)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (scanMode == ScanMode.SCANNER && isScannerDevice) {
            setScanner(false)
        } else {
            // Outside scanner mode, the analyzer thread created by bindUseCases is stopped here.
            imageAnalyzerExecutor?.shutdown()
        }
    }

    /**
     * Dispatches to doOnResume or doOnPause, which both ignore repeat calls through their decoder
     * null checks.
     */
    fun setScanner(isEnable: Boolean) {
        if (isEnable) {
            doOnResume()
        } else {
            doOnPause()
        }
    }

    override fun onScanned(result: String, isAztec: Boolean) {

        // Clears the analyzer, so the camera stops decoding after the first result.
        // setCameraScan(true) or a rebind resumes it.
        analysisUseCase?.clearAnalyzer()
        // Strips the literal sequence shown and NUL characters before delivery. The log line still
        // prints the raw result.
        val msg = result.replace("\\000026", "")
            .replace("\u0000","")
        scanListener?.onScanResult(msg, scanMode, isAztec)
        Log.d(TAG,"Scanned Code : $result")
    }

    fun init(
        previewView: PreviewView?,
        lifecycleOwner: LifecycleOwner,
        scanListener: OnScanListener? = null
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.previewView = previewView
        this.scanListener = scanListener
        this.lifecycleOwner.lifecycle.addObserver(this)
        scanListener?.isScannerDevice(isScannerDevice)
    }

    /**
     * Stops the previous executor first, because each bind creates a new one. With no provider,
     * only that shutdown happens.
     */
    fun bindAllCameraUseCases(enabled: Boolean) {
        imageAnalyzerExecutor?.shutdown()
        cameraProvider?.let { cameraProvider ->
            // unbind the use-cases before rebinding them
            cameraProvider.unbindAll()

            // Disabling ends here with every use case unbound, so no preview or analysis runs.
            if (enabled.not()) {
                return
            }
            try {
                bindUseCases()
                Log.d(TAG, "CASES_BIND_DONE")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "CASES_BIND_ERROR")
            }
        }

    }

    /**
     * KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so decoding never
     * falls behind the preview.
     */
    fun bindUseCases() {
        val analysisBuilder = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

        val preViewBuilder = Preview.Builder()
        val modelName = Build.MODEL
        // Only on that device model are both preview and analysis pinned to a 270 degree rotation.
        if (modelName.contains("Joya Touch A6")) {
            analysisBuilder.setTargetRotation(Surface.ROTATION_270)
            preViewBuilder.setTargetRotation(Surface.ROTATION_270)
        }
        imageAnalyzerExecutor = Executors.newSingleThreadExecutor()
        analysisUseCase = analysisBuilder.build()
        analysisUseCase?.setAnalyzer(imageAnalyzerExecutor!!, mlKitBarcodeAnalyzer)
        previewUseCase = preViewBuilder.build()
        // With no PreviewView, a null surface provider is set, and analysis can still run.
        previewUseCase?.setSurfaceProvider(previewView?.getSurfaceProvider())
        camera = cameraProvider?.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            previewUseCase,
            analysisUseCase
        )

        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            scanListener?.isFlashSupported(true)

            // Removes observers from an earlier bind, so repeated binds do not stack torch
            // callbacks.
            camera?.cameraInfo?.torchState?.removeObservers(lifecycleOwner)

            camera?.cameraInfo?.torchState?.observe(lifecycleOwner, Observer { state ->
                if (scanMode == ScanMode.CAMERA) {
                    isFlashEnabled = state == TorchState.ON
                    // Reports the opposite of the torch state: with the torch ON, isFlashEnabled
                    // is true and setFlash(false) is sent.
                    scanListener?.setFlash(!isFlashEnabled)
                }
            })
        } else {
            scanListener?.isFlashSupported(false)
        }
    }


    /**
     * Clears the decoder field at once, so a resume straight after creates a fresh decoder. The
     * old decoder is detached and restored in the background. The identity checks on oldDecoder
     * keep a newer decoder from being cleared.
     */
    fun doOnPause() {
        if (decoder != null) {
            val oldDecoder = decoder
            decoder = null
            val exceptionHandler = object : AbstractCoroutineContextElement(
                CoroutineExceptionHandler
            ), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // On failure, the field is still cleared if it holds the decoder being shut
                    // down.
                    if (decoder === oldDecoder) decoder = null
                    Log.d("SCAN_MANAGER", "Coroutine Exception Handler got $exception")
                }
            }
            lifecycleOwner.lifecycleScope.launch(exceptionHandler) {
                if (readerListener != null) {
                    oldDecoder?.removeReadListener(readerListener)
                }
                //Reset old configuration
                defaultConfig?.let {
                    // Editing and storing scanner properties runs on the IO dispatcher, off the
                    // main thread.
                    launch(Dispatchers.IO) {
                        var properties = ScannerProperties.edit(oldDecoder)
                        properties?.apply {
                            keyboardWedge.enable.set(it.isKeyboardWedgeEnabled)
                            webWedge.enable.set(it.isWebWedgeEnabled)
                            intentWedge.enable.set(it.isIntentEnabled)
                            goodread.goodReadEnable.set(it.isGoodReadEnabled)
                            goodread.goodReadVibrateEnable.set(it.isGoodReadVibrateEnabled)
                            dnotification.goodReadAudioMode.set(it.toneNotificationMode)
                            format.labelSuffix.set(it.format_label_suffix)
                            format.labelPrefix.set(it.format_label_prefix)
                            format.gsSubstitution.set(it.format_label_gs_substitution)
                        }

                        // Restores the snapshot on the old decoder, with the second argument true,
                        // unlike the false used when the overrides are applied.
                        properties?.store(oldDecoder, true)
                        if (decoder === oldDecoder) decoder = null
                    }
                } ?: run {
                    if (decoder === oldDecoder) decoder = null
                }
            }
        }
    }

    fun doOnResume() {
        // Skips the work while a decoder exists, so repeated resumes do not add listeners.
        if (decoder == null) {
            val exceptionHandler = object : AbstractCoroutineContextElement(
                CoroutineExceptionHandler
            ), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Log.d("SCAN_MANAGER", "Coroutine Exception Handler got $exception")
                }
            }
            lifecycleOwner.lifecycleScope.launch(exceptionHandler) {
                decoder = BarcodeManager()

                // The listener is built once and attached to each new decoder.
                if (readerListener == null) {
                    readerListener = ReadListener {
                        Log.e(TAG, "doOnResume: ${it.text}")
                        // Reads whose text starts with this prefix are sent as NO_WRAP Base64 of
                        // the raw bytes and flagged as Aztec. Other reads are cleaned like
                        // onScanned output and flagged false.
                        if (it.text.startsWith("#UT")) {
                            val rawBase64 =
                                Base64.encodeToString(it.rawData, Base64.NO_WRAP)
                            val msg = rawBase64
                            scanListener?.onScanResult(msg, scanMode, true)
                        } else {
                            val barcode = it.text
                            val msg = barcode.replace("\\000026", "")
                                .replace("\u0000", "")
                            scanListener?.onScanResult(msg, scanMode, false)
                        }
                    }
                }
                decoder?.addReadListener(readerListener)

                //Save old configuration for later restore
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val properties = ScannerProperties.edit(decoder)
                    // The device settings are captured only on the first resume. Later resumes
                    // keep that first snapshot, so doOnPause always restores the settings as they
                    // were before this class changed them, and the overrides are applied again on
                    // every resume.
                    if (defaultConfig == null && properties != null) {
                        defaultConfig = ScannerConfig().apply {
                            isKeyboardWedgeEnabled = properties.keyboardWedge.enable.get()
                            isWebWedgeEnabled = properties.webWedge.enable.get()
                            isIntentEnabled = properties.intentWedge.enable.get()
                            isGoodReadEnabled = properties.goodread.goodReadEnable.get()
                            isGoodReadVibrateEnabled =
                                properties.goodread.goodReadVibrateEnable.get()
                            // The audio mode value is cast, so a value of any other type throws
                            // and goes to the launch's handler.
                            toneNotificationMode =
                                properties.dnotification.goodReadAudioMode.get() as ToneNotificationMode
                            format_label_suffix = properties.format.labelSuffix.get()
                            format_label_prefix = properties.format.labelPrefix.get()
                            format_label_gs_substitution = properties.format.gsSubstitution.get()
                        }

                        overriddenConfig = ScannerConfig.appOverrideConfiguration
                        setConfigurationsProperties(properties)
                    } else if (properties != null) {
                        setConfigurationsProperties(properties)
                    }
                }
            }
        }
    }

    /**
     * Copies every override field onto the given properties, then stores them on the current
     * decoder. A ConfigException is printed and leaves the decoder in its previous state.
     */
    fun setConfigurationsProperties(configuration: ScannerProperties) {
        overriddenConfig?.apply {
            configuration.keyboardWedge.enable.set(isKeyboardWedgeEnabled)
            configuration.webWedge.enable.set(isWebWedgeEnabled)
            configuration.intentWedge.enable.set(isIntentEnabled)
            configuration.goodread.goodReadEnable.set(isGoodReadEnabled)
            configuration.goodread.goodReadVibrateEnable.set(isGoodReadVibrateEnabled)
            configuration.dnotification.goodReadAudioMode.set(toneNotificationMode)
            configuration.format.labelSuffix.set(format_label_suffix)
            configuration.format.labelPrefix.set(format_label_prefix)
            configuration.format.gsSubstitution.set(format_label_gs_substitution)
        }
        try {
            configuration.store(decoder, false)
        } catch (e: ConfigException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for the opposite of the last observed torch state. The observer then updates
     * isFlashEnabled and the listener. With no bound camera, nothing happens.
     */
    fun setFlash() {
        camera?.cameraControl?.enableTorch(!isFlashEnabled)
    }

    fun setCameraScan(enabled: Boolean) {
        if (enabled) {
            // Needs the executor and use case from an earlier bindUseCases; if none exists, the !!
            // throws.
            analysisUseCase?.setAnalyzer(imageAnalyzerExecutor!!, mlKitBarcodeAnalyzer)
        } else {
            analysisUseCase?.clearAnalyzer()
        }
    }

    /**
     * Assigning through the setter also performs the full unbind or rebind and the decoder start
     * or stop.
     */
    fun toggleScanMode(): ScanMode {
        scanMode = if (scanMode == ScanMode.CAMERA) {
            ScanMode.SCANNER;
        } else {
            ScanMode.CAMERA;
        }

        return scanMode
    }

    fun setScan(enable: Boolean) {
        // In scanner mode this call does nothing.
        if (scanMode == ScanMode.CAMERA) {
            bindAllCameraUseCases(enable)
        }
    }

    interface OnScanListener {

        fun onScanResult(
            scanCode: String,
            scanMode: ScanMode,
            isAztec: Boolean
        )

        /**
         * Both optional callbacks have default bodies that return null, so implementers may leave
         * them out.
         */
        fun setFlash(isEnabled: Boolean): Unit? = null

        fun isFlashSupported(isSupported: Boolean): Unit? = null

        fun isScannerDevice(isScannerDevice: Boolean)

    }
}
