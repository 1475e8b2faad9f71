/*
 * Function object returning the activity's defaultViewModelProviderFactory each time it is called,
 * for building that activity's ViewModels.
 */
package com.app.admission.ui.scan.activity.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider2(
    private val activity: ComponentActivity,

    ) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
