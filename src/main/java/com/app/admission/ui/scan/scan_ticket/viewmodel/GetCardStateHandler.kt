/*
 * Handles each state of the get-card call. Loading sets the loading flag. An error stops the
 * optional trace as failed, clears isScannedStarted, logs and shows a toast. A success stops the
 * trace as successful, logs, and hands the card data to handleCardResponse. With that data it
 * passes the card value, the current NFC flag, the alternate detail and the view model's serial
 * number. When no trace is given, only the timing step is skipped and every other step still runs.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.app.AdmissionApp
import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.di.firebase.enums.MetricName
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.GetCardResultNew
import com.google.firebase.perf.metrics.Trace
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType

import kotlin.jvm.internal.Ref

class GetCardStateHandler(
    private val viewModel: ScanFragmentViewModel,
    private val trace: Trace?,
    private val cardToScan: Ref.ObjectRef<String>,
    private val alternateCardDetail: String
) : suspend (NetworkState<GetCardResultNew>) -> Unit {

    override suspend fun invoke(networkState: NetworkState<GetCardResultNew>) {
        when (networkState) {
            is NetworkState.Loading -> viewModel._loading.value = networkState.loading

            is NetworkState.Error -> {
                if (trace != null) {
                    viewModel.performanceManager.stopTrace(trace, MetricName.SCAN_FAILED)
                }
                // A hardware scanner's next read may start again (set when its read started).
                AdmissionApp.isScannedStarted = false
                // 2 marks a failed call
                viewModel.appTracingManager.addLog(
                    2,
                    RequestType.GET_CARD.stringValue
                )

                // This mirrors the scan handler: unauthorized shows incorrect_config and any other
                // code shows its own message resource.
                if (networkState.code == ApiErrorCode.UNAUTHORIZED) {
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                } else {
                    viewModel._toastErrorMessage.value = networkState.code.errorMessage
                }
            }

            is NetworkState.Success -> {
                if (trace != null) {
                    viewModel.performanceManager.stopTrace(trace, MetricName.SCAN_SUCCESS)
                }
                // 1 marks a successful call
                viewModel.appTracingManager.addLog(
                    1,
                    RequestType.GET_CARD.stringValue
                )
                // The NFC flag's value and cardSerialNumber are read from the view model at
                // success time, not captured when the handler was created.
                viewModel.handleCardResponse(
                    networkState.data, cardToScan.element, viewModel.isNFCScanning.value,
                    alternateCardDetail, viewModel.cardSerialNumber
                )
            }
        }
    }
}
