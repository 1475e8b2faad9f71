/*
 * Returns the view model store of the lazily resolved owner; the Lazy resolves the owner once and
 * every call reuses it.
 */
package com.app.admission.ui.scan.settings.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore?> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
