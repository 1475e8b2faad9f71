/*
 * Turns each emitted state of the Enviso scan call into view-model updates. Loading sets the
 * loading flag. Error and success both pass the held trace to stopTrace with a failed or success
 * metric, clear the app-wide isScannedStarted flag and log the outcome. After that, an error
 * publishes a toast message resource and a success publishes the response.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.app.AdmissionApp
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.di.firebase.enums.MetricName
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import com.google.firebase.perf.metrics.Trace
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType

/**
 * Implemented as a suspend function type, so an instance can be passed straight to a flow
 * collector; it holds one trace and so serves one scan call.
 */
class EnvisoScanStateHandler(
    private val viewModel: ScanFragmentViewModel,
    private val trace: Trace,
) : suspend (NetworkState<EnvisoScanResponseNew>) -> Unit {

    override suspend fun invoke(networkState: NetworkState<EnvisoScanResponseNew>) {
        when (networkState) {
            is NetworkState.Loading -> viewModel._loading.value = networkState.loading

            is NetworkState.Error -> {
                viewModel.performanceManager.stopTrace(trace, MetricName.SCAN_FAILED)
                AdmissionApp.isScannedStarted = false
                // 2 marks a failed call
                viewModel.appTracingManager.addLog(
                    2,
                    RequestType.ENVISO_SCAN.stringValue
                )

                // Unauthorized maps to the fixed incorrect_config string; any other code shows the
                // message resource tied to its ApiErrorCode.
                if (networkState.code == ApiErrorCode.UNAUTHORIZED) {
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                } else {
                    viewModel._toastErrorMessage.value = networkState.code.errorMessage
                }
            }

            is NetworkState.Success -> {
                viewModel.performanceManager.stopTrace(trace, MetricName.SCAN_SUCCESS)
                AdmissionApp.isScannedStarted = false
                // 1 marks a successful call
                viewModel.appTracingManager.addLog(
                    1,
                    RequestType.ENVISO_SCAN.stringValue
                )
                // The data is published without a null check, so observers get whatever the
                // success state carries.
                viewModel._envisoScanResponse.value = networkState.data
            }
        }
    }
}
