/*
 * Adapts a ViewModelStoreOwner lambda into a Function0, calling the lambda again on every invoke.
 */
package com.app.admission.ui.scan.scan_ticket.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Function0

internal class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
