/*
 * Returns the activity's ViewModelStore on each invocation, so the store is read only when needed.
 */
package com.app.admission.ui.scan.activity.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity : ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
