/*
 * Yields the ViewModelStore of a lazily resolved owner, so the owner is chosen only when the store
 * is first requested.
 */
package com.app.admission.ui.scan.scan_ticket.view

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import kotlin.Function0
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
