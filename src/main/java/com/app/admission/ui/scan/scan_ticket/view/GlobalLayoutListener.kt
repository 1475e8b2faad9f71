package com.app.admission.ui.scan.scan_ticket.view

import android.view.ViewTreeObserver
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding

/**
 * Once the result sheet's slider handle is laid out, makes its height the sheet's peek height, so
 * the collapsed sheet shows the handle. It runs once and then removes itself.
 */
class GlobalLayoutListener(
    private val dialogBinding: ScanReultBottomsheetDialogBinding,
    private val fragment: ScanTicketFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed before anything else so later layout passes do not reset the peek height; the
        // handle's height is only known after layout.
        dialogBinding.laySliderHandle.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.bottomSheetDialog.behavior.peekHeight = dialogBinding.laySliderHandle.height
    }
}
