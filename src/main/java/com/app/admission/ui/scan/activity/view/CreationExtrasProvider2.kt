/*
 * Returns the producer's CreationExtras when a producer exists, and otherwise the activity's
 * defaultViewModelCreationExtras.
 */
package com.app.admission.ui.scan.activity.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A non-null producer is always used, since its return type cannot be null.
        return extrasProducer?.let {
            it.invoke()
        } ?: activity.defaultViewModelCreationExtras
    }
}
