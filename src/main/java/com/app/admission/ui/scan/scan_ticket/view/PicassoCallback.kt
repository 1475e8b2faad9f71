package com.app.admission.ui.scan.scan_ticket.view

import android.view.View
import com.app.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponseNew
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import com.squareup.picasso.Callback
import kotlin.jvm.internal.Ref

/**
 * Shows the ticket holder's picture once it has loaded, or the holder's initial when it cannot be
 * loaded; isImageShowing tells the tap handler whether there is a picture to open.
 */
class PicassoCallback(
    private val isImageShowing: Ref.BooleanRef,
    private val dialogBinding: ScanReultBottomsheetDialogBinding,
    private val result: EnvisoScanResponseNew?
) : Callback {

    override fun onSuccess() {
        // Set before the views change, so a tap that follows sees the picture as present.
        isImageShowing.element = true
        dialogBinding.txtNameInitial.visibility = View.GONE
        dialogBinding.ivProfilePic.visibility = View.VISIBLE
    }

    override fun onError(e: Exception?) {
        isImageShowing.element = false
        dialogBinding.txtNameInitial.visibility = View.VISIBLE
        dialogBinding.ivProfilePic.visibility = View.GONE
        // Shows the first character of the holder's name, or nothing when the result, the name or
        // its first character is missing.
        dialogBinding.txtNameInitial.text = result?.holderName?.toString()?.firstOrNull()?.toString() ?: ""
    }
}
