package com.app.admission.ui.scan.scan_ticket.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding

/**
 * Turns the result sheet's handle arrow with the sheet: up while collapsed, down once expanded.
 */
class DialogBottomSheetCallback(
    private val dialogBinding: ScanReultBottomsheetDialogBinding
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Other states, such as dragging, settling or hidden, leave the arrow as it was.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> dialogBinding.ivHandle.rotation = 180f
            BottomSheetBehavior.STATE_COLLAPSED -> dialogBinding.ivHandle.rotation = 0f
        }
    }

    /**
     * The arrow turns only on settled states, not while the sheet is dragged.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
