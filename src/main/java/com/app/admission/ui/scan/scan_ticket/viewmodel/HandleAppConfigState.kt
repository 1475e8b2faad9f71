/*
 * Maps the app-configuration load result onto view-model state: an error is logged and shown as a
 * message or toast, and a success publishes the first configuration as text or reports none found.
 * Loading and other states do nothing.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.auth.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType

fun ScanFragmentViewModel.handleAppConfigState(loadAppConfigState: NetworkState<LoadAppConfigResultNew>) {
        if (loadAppConfigState is NetworkState.Error) {
            appTracingManager.addLog(2,RequestType.LOAD_APP_CONFIG.stringValue)

            val errorCode = loadAppConfigState.code
            // Only unauthorized goes to _errorMessage, with the incorrect-config string instead of
            // the code's own message.
            if (errorCode == ApiErrorCode.UNAUTHORIZED) {
                _errorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = errorCode.errorMessage
            }
        } else if (loadAppConfigState is NetworkState.Success) {
            appTracingManager.addLog(1,RequestType.LOAD_APP_CONFIG.stringValue)

            loadAppConfigState.data?.let {
                val applicationConfigurations = it.applicationConfigurations
                // Only entry 0 is used. A null or empty list reports not found, and null data sets
                // nothing.
                if (!applicationConfigurations.isNullOrEmpty()) {
                    _xmlConfigData.value = applicationConfigurations[0].configuration.toString()
                } else {
                    _xmlConfigError.value = R.string.error_configuration_not_found
                }
            }
        }
    }
