/*
 * Shows a reusable bottom sheet that reports a scan error with a title, description and image,
 * after logging a scan-failure analytics event. Each call rebuilds the content on the same dialog,
 * so repeated calls replace the sheet rather than stack new ones.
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

class ShowBottomSheetDialog(
    context: Context,
    private val analyticsManager: AnalyticsManager
) {
    val bsd: BottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetScanStyle)


    fun showErrorDialog(
        title: String,
        description: String,
        img: Int,
    ) {
        // The user-facing description is passed as the event detail.
        analyticsManager.logEvent(EventName.SCAN_FAILURE,  description)

        // Dismiss any existing dialog before showing a new one
        if (bsd.isShowing) {
            bsd.dismiss()
        }

        // Each call inflates a fresh binding, and setContentView below replaces the previous view.
        val binding = LayoutCommonErrorDialogBinding.inflate(bsd.layoutInflater).apply {
            tvTitle.text = title
            tvDescription.text = description
            ivDelete.setImageResource(img)
        }


        // All three buttons only dismiss here, and none reports which one was pressed.
        binding.btnClose.setOnClickListener {
            bsd.dismiss()
        }
        binding.btnNo.setOnClickListener {
            bsd.dismiss()
        }
        binding.btnYes.setOnClickListener {
            bsd.dismiss()
        }
        bsd.setContentView(binding.root)
        val window = bsd.window
        // The window may be null, hence the safe call. The white navigation bar needs light
        // navigation appearance so that its icons stay dark and visible.
        window?.let {
            it.navigationBarColor = Color.WHITE
            val windowInsetsController = WindowCompat.getInsetsController(it, it.decorView)
            windowInsetsController.isAppearanceLightNavigationBars = true
        }

        // Show the dialog
        bsd.show()
    }
}
