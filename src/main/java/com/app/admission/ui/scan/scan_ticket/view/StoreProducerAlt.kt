/*
 * Returns the ViewModelStore belonging to the owner held in a Lazy, resolving that owner on first
 * request.
 */
package com.app.admission.ui.scan.scan_ticket.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.Function0

internal class StoreProducerAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
