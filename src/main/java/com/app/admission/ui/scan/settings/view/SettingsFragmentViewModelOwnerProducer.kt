/*
 * Turns the producer's result into a ViewModelStoreOwner; a null or non-owner result makes the
 * cast throw.
 */
package com.app.admission.ui.scan.settings.view

import androidx.lifecycle.ViewModelStoreOwner

class SettingsFragmentViewModelOwnerProducer(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStoreOwner?> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
