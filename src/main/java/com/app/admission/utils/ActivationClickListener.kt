package com.app.admission.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *   Action that will be performed when the clicks satisfy the below conditions
 *  1. clicks done within 5 seconds
 *  2. clicks count is >= ACTIVATION_COUNT
 *
 *         @param scope: Coroutine scope
 *         @param onClickActivated: Action to be performed when 1. && 2. is satisfied
 */
internal class ActivationClickListener(
    private val scope: CoroutineScope,
    private val onClickActivated: (View) -> Unit,
) : View.OnClickListener {

    companion object {
        const val MAX_TIME = 5000L
        const val ACTIVATION_COUNT = 5
    }

    private var clickCount = 0
    private var isTimeout = false
    private var timerJob: Job? = null

    override fun onClick(v: View) {
        // The first click of a burst starts the window; when the timer fires the count resets, so
        // a burst must fit inside MAX_TIME.
        if (clickCount == 0) {
            isTimeout = false
            timerJob = scope.launch {
                delay(MAX_TIME)
                isTimeout = true
                clickCount = 0
            }
        }
        clickCount++
        if (!isTimeout && clickCount >= ACTIVATION_COUNT) {
            // Resetting before invoking the action means the sixth click starts a fresh burst
            // instead of firing again.
            clickCount = 0
            isTimeout = true
            // Cancelling keeps the stale timer from zeroing a count the next burst has already
            // begun.
            timerJob?.cancel()
            onClickActivated(v)
        }
    }
}
