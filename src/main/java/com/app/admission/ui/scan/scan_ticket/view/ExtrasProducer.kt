/*
 * Supplies CreationExtras for building a ViewModel, preferring a caller-given producer and
 * otherwise falling back to the lazily resolved store owner's default extras.
 */
package com.app.admission.ui.scan.scan_ticket.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.Function0

internal class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner lazy is read only when no producer was passed, and an owner without default
        // extras yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerDelegate.value
            .let { owner ->
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
    }
}
