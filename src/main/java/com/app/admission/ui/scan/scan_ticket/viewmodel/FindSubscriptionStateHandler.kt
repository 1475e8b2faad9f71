/*
 * Reacts to each state of the find-subscription call. Loading sets the loading flag and an error
 * is logged and shown. A success is logged, stored in the view model and, when it holds data,
 * passed to handleFindSubscriptionCall with the card number captured by the loader. Unlike the
 * scan handlers, it holds no trace and does not touch the app-wide scan flag.
 */
package com.app.admission.ui.scan.scan_ticket.viewmodel

import com.app.admission.common.enums.ApiErrorCode
import com.app.admission.networking.api.NetworkState
import com.app.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.renvanor.smd.R
import com.renvanor.smd.webservicecalls.RequestType

class FindSubscriptionStateHandler(
    private val viewModel: ScanFragmentViewModel,
    private val cardNumber: String
) : suspend (NetworkState<FindSubscriptionResultNew>) -> Unit {

    override suspend fun invoke(networkState: NetworkState<FindSubscriptionResultNew>) {
        when (networkState) {
            is NetworkState.Loading -> viewModel._loading.value = networkState.loading

            is NetworkState.Error -> {
                // 2 marks a failed call
                viewModel.appTracingManager.addLog(
                    2,
                    RequestType.FIND_SUBSCRIPTION.stringValue
                )

                // Unauthorized yields only the fixed configuration toast. Any other error sets
                // both the dialog text, from the state's errorMessage, and the toast, from the
                // code's resource.
                if (networkState.code == ApiErrorCode.UNAUTHORIZED) {
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                } else {
                    viewModel._showErrorDialog.value = networkState.errorMessage
                    viewModel._toastErrorMessage.value = networkState.code.errorMessage
                }
            }

            is NetworkState.Success -> {
                // 1 marks a successful call
                viewModel.appTracingManager.addLog(
                    1,
                    RequestType.FIND_SUBSCRIPTION.stringValue
                )
                // The raw result is stored before the null check, so a null success still replaces
                // the previous response.
                viewModel._getFindSubscriptionResponse.value = networkState.data
                if (networkState.data != null) {
                    networkState.data?.let {
                        // This path always passes isValidMuseumCard as false.
                        viewModel.handleFindSubscriptionCall(
                            findSubscriptionResult = it,
                            isValidMuseumCard = false,
                            cardNumber = cardNumber,
                        )
                    }
                }
            }
        }
    }
}
