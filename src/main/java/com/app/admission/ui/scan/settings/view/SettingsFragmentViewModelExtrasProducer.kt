/*
 * Supplies the CreationExtras for building the settings view model, trying its sources in order
 * until one gives a value.
 */
package com.app.admission.ui.scan.settings.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SettingsFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras?> {

    override fun invoke(): CreationExtras {
        val function0: (() -> CreationExtras?)? = extrasProducer
        // An explicit producer is used only when it exists and returns non-null. Otherwise the
        // owner's default extras are used if the owner provides them, and CreationExtras.Empty
        // comes last, so the result is never null.
        if (function0 != null) {
            val extras: CreationExtras? = function0()
            if (extras != null) {
                return extras
            }
        }
        // Reading value resolves the lazy owner here if nothing has resolved it yet.
        val obj: Any = ownerDelegate.value
        return (obj as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
