/*
 * Shows a reusable error bottom sheet whose positive button carries a caller-supplied label and
 * fires a ConfirmDialogListner callback, while the close and no buttons only dismiss. Each call
 * logs a scan-failure event, then rebuilds the content on the one shared dialog.
 */
package com.app.admission.ui.dialogs

import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import com.app.admission.di.firebase.enums.EventName
import com.app.admission.di.firebase.manager.AnalyticsManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutCommonErrorDialogBinding

class ShowBottomSheetDialogForTicketActivation(context: Context, private val analyticsManager: AnalyticsManager) {
    val bsd: BottomSheetDialog = BottomSheetDialog(context,R.style.BottomSheetScanStyle)
    lateinit var listener: ConfirmDialogListner


    /**
     * closeButton sets the text of btnYes, not btnClose.
     */
    fun showErrorDialog(title: String, description: String,img:Int,closeButton:String, listener: ConfirmDialogListner) {

        this.listener = listener

        analyticsManager.logEvent(EventName.SCAN_FAILURE,  description)

        // Dismiss any existing dialog before showing a new one
        if (bsd.isShowing) {
            bsd.dismiss()
        }

        val binding = LayoutCommonErrorDialogBinding.inflate(bsd.layoutInflater).apply {
            tvTitle.text = title
            tvDescription.text = description
            btnYes.text = closeButton
            ivDelete.setImageResource(img)
        }


        binding.btnClose.setOnClickListener {
            bsd.dismiss()
        }
        binding.btnNo.setOnClickListener {
            bsd.dismiss()
        }

        // The callback runs before dismissal, so the listener still sees the sheet open. The
        // lambda captures the listener parameter passed to this call.
        binding.btnYes.setOnClickListener{
            listener.onDialogPositiveClick()
            bsd.dismiss()

        }
        bsd.setContentView(binding.root)
        val window = bsd.window
        window?.let {
            it.navigationBarColor = Color.WHITE
            val windowInsetsController = WindowCompat.getInsetsController(it, it.decorView)
            windowInsetsController.isAppearanceLightNavigationBars = true
        }

        // Show the dialog
        bsd.show()
    }

    /**
     * Callers implement this to act when the user confirms through the labelled positive button.
     */
    interface ConfirmDialogListner{
        fun onDialogPositiveClick()
    }
}
