/*
 * Plays vibration and sound feedback using the application context, selecting the vibrator service
 * once by API level and, on each call, choosing VibrationEffect on API 26+ or the older vibrate
 * overloads below it.
 */
package com.app.admission.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RawRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedbackManager @Inject constructor(@ApplicationContext private val context: Context) {
    private var mVibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    /**
     * The default pattern waits 0 ms, vibrates 500 ms, pauses 200 ms and vibrates 500 ms; repeat
     * index -1 plays it once.
     */
    fun hapticFeedbackPattern(pattern: LongArray = longArrayOf(0L, 500L, 200L, 500L)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //only supported on api level 26+ devices
            val vibEffect = VibrationEffect.createWaveform(pattern, -1)
            mVibrator.vibrate(vibEffect)
        } else {
            mVibrator.vibrate(pattern, -1)
        }
    }

    fun hapticFeedback(time: Long = 200L) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //only supported on api level 26+ devices
            val vibEffect = VibrationEffect.createOneShot(time, -1)
            mVibrator.vibrate(vibEffect)
        } else {
            mVibrator.vibrate(time)
        }
    }

    fun soundFeedback(@RawRes res: Int) {
        // Each call creates its own player, returning silently if the resource can't be loaded,
        // and releases it when playback completes.
        val mp = MediaPlayer.create(context, res) ?: return
        mp.start()
        mp.setOnCompletionListener { mp.release() }
    }

}
