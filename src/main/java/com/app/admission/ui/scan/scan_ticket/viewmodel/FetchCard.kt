package com.app.admission.ui.scan.scan_ticket.viewmodel

import android.util.Log
import com.app.admission.di.firebase.enums.TraceName
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.app.admission.ui.auth.rcx_configure.model.datamodel.request.Includes
import com.renvanor.smd.utilities.Utility
import com.google.firebase.perf.metrics.Trace
import com.renvanor.smd.webservicecalls.RequestType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

/**
 * Starts a performance trace only when a trace name is given and passes it to the result
 * collector, which receives null otherwise.
 */
suspend fun ScanFragmentViewModel.fetchCard(
    traceName: TraceName?,
    cardNumber: String,
    serialNumber: String
) {
    //Getting the performance trace instance
    val performanceTrace: Trace? = if (traceName != null) {
        performanceManager.startTrace(traceName)
    } else {
        null
    }

    var card = cardNumber

    //if nfc is enabled then read card sequence from shared pref
    if (isNFCScanning.value == true) {
        // Re-read only while NFC scanning is on; otherwise the last stored selection is kept.
        currentNfcSelection =
            encryptedSharedPreferencesManager.readIntValue("prefNfcReadSeq")
    }

    //now updating card data according to sharedpref value
    if (currentNfcSelection != null) {
        // Any non-zero selection sends the uppercased serial number, byte-reversed if that
        // preference is set. A null selection keeps the raw card number.
        if (currentNfcSelection != 0) {
            card = serialNumber.uppercase()
            if (encryptedSharedPreferencesManager.readBooleanValue("prefReverseHEX")) {
                card = Utility.byteRevesed(card)
            }
        } else {
            card = cardNumber
        }
    }

    //converting card serial number in uppercase
    cardSerialNumber = serialNumber.uppercase()

    //the serial number is used only when the read sequence is 0
    val scannedValue = if (currentNfcSelection == 0) cardSerialNumber!! else cardNumber

    //fetching person details and card image
    val includes = Includes()
    includes.includePersonDetail = true
    includes.includeGuestDetails = true
    includes.personDetails = true
    includes.personImage = true

    // Logs the raw card number parameter, not the resolved card value.
    appTracingManager.addLog(13, cardNumber)
    Log.e("TAG", "prepareCriteria: $cardNumber")

    //preparing request data
    val criteriaRequest = CriteriaRequest()

    //stripping a trailing line break marker from the card value
    if (card.endsWith("\\n")) {
        // replace drops every occurrence, not just the trailing one. "//n" is tested before "/n"
        // because it also ends with "/n": "AB12//n" becomes "AB12", not "AB12/".
        criteriaRequest.card = card.replace("\\n", "")
    } else if (card.endsWith("//n")) {
        criteriaRequest.card = card.replace("//n", "")
    } else if (card.endsWith("/n")) {
        criteriaRequest.card = card.replace("/n", "")
    } else if (card.endsWith("\n")) {
        criteriaRequest.card = card.replace("\n", "")
    } else {
        criteriaRequest.card = card
    }
    criteriaRequest.includeDetail = includes


    // collectLatest cancels a still-running collector block when a newer state arrives.
    val cardResultRequest = GetWsdlVersionRequest(serviceContextRequest, criteriaRequest)

    //logging the request
    appTracingManager.addLog(0, RequestType.GET_CARD.stringValue)
    //Calling api for card details
    scanRepository.getCardResult(cardResultRequest).collectLatest { getCardResultState ->
        GetCardStateHandler(this@fetchCard, performanceTrace, Ref.ObjectRef<String>().apply { element = card }, scannedValue)(getCardResultState)
    }
}
