/*
 * Runs a timed countdown on a Lifecycle and reports through the listener whether battery saving
 * should turn on (true) or off (false). init must come first, as it stores the lifecycle and
 * listener and registers for lifecycle callbacks; after that onResume starts the countdown in
 * camera mode and onPause stops it. stopBatterySaver reports false and by default starts a fresh
 * countdown.
 */
package com.app.admission.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.app.admission.googlevision.ScanMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatterSaverManager @Inject constructor() : DefaultLifecycleObserver {
    private var batterSaverJob: Job? = null
    /**
     * Both lateinit fields are set only by init, so calling any start, stop or mode method before
     * init throws.
     */
    private lateinit var listener: (Boolean) -> Unit
    private lateinit var lifecycle: Lifecycle
    private var scanMode:ScanMode = ScanMode.CAMERA  //By default

    companion object {
       const val BATTER_SAVER_TIMEOUT = 30000L
    }

    fun init(lifecycle: Lifecycle, listener: (Boolean) -> Unit) {
        this.lifecycle = lifecycle
        this.listener = listener
        lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopBatterySaver(isRestart = false)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (scanMode == ScanMode.CAMERA) {
            startBatterySaver()
        }
    }

    fun startBatterySaver() {
        // Each call cancels the previous job before launching a new one, so only one countdown is
        // pending.
        batterSaverJob?.cancel()
        batterSaverJob = lifecycle.coroutineScope.launch {
            delay(BATTER_SAVER_TIMEOUT)

            // Fires only while resumed, for example 30000 ms after the last start with no pause in
            // between.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                listener(true)
            }
        }
    }

    fun stopBatterySaver(isRestart: Boolean = true) {
        batterSaverJob?.cancel()
        listener(false)
        if (isRestart) {
            startBatterySaver()
        }
    }

    fun setScanMode(scanMode: ScanMode){
        this.scanMode = scanMode
        if (this.scanMode == ScanMode.CAMERA) {
            startBatterySaver()
        }else{
            stopBatterySaver(isRestart = false)
        }
    }

}
