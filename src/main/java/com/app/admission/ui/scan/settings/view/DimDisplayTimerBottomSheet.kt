/*
 * Lets the user pick a dim-display delay in minutes from 0 to 60 on a NumberPicker, where 0 is
 * labelled with the never string. The constructor sets up the picker from the passed-in current
 * value and wires the buttons. Yes closes the sheet and passes the picker's raw value to
 * onTimeSelected, so the caller gets 0 for never and 1..60 otherwise.
 */
package com.app.admission.ui.scan.settings.view

import android.content.Context
import android.graphics.Color
import android.widget.NumberPicker
import androidx.core.view.WindowCompat
import com.app.admission.utils.reportUserInteraction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvanor.smd.R
import com.renvanor.smd.databinding.LayoutDimDisplayTimerBinding

class DimDisplayTimerBottomSheet(
    context: Context,
    val dimDisplayValue: Int,
    val onTimeSelected: (Int) -> Unit
) :
    BottomSheetDialog(context, R.style.BottomSheetScanStyle) {

    private lateinit var mBinding: LayoutDimDisplayTimerBinding

    init {
        mBinding = LayoutDimDisplayTimerBinding.inflate(layoutInflater)
        window?.let {
            it.navigationBarColor = Color.WHITE
            val windowInsetsController = WindowCompat.getInsetsController(it, it.decorView)
            windowInsetsController.isAppearanceLightNavigationBars = true
        }
        setContentView(mBinding.root)
        initialize()
        listeners()
    }

    private fun initialize() {
        reportUserInteraction()
        setCanceledOnTouchOutside(false)
        mBinding.npMinute.apply {
            // Builds one label per picker value: "never" for 0, then (0 until 60) mapped to it + 1
            // gives "1".."60". That is 61 labels, which matches maxValue - minValue + 1 = 61, so
            // label index n shows minute n.
            val values = mutableListOf<String>().apply {
                add(context.getString(R.string.never))
                addAll((TIMER_MIN until TIMER_MAX).map { "${it + 1}" })
            }
            minValue = TIMER_MIN
            maxValue = TIMER_MAX
            displayedValues = values.toTypedArray()

            // Produces the same labels as displayedValues, 0 giving the never text and any other
            // value its number.
            setFormatter {
                if (it == 0) {
                    context.getString(R.string.never)
                } else "$it"
            }

            // Assigned after minValue and maxValue so the value is applied against the 0..60 range
            // that has just been set.
            value = dimDisplayValue
        }
    }

    private fun listeners() {
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        mBinding.btnNo.setOnClickListener {
            dismiss()
        }
        mBinding.btnYes.setOnClickListener {
            dismiss()
            // Reads the value and returns it unchanged, so 0 reaches the caller as never.
            onTimeSelected.invoke(mBinding.npMinute.value)
        }
    }

    companion object {
        private const val TIMER_MIN = 0
        private const val TIMER_MAX = 60
        fun newInstance(
            context: Context,
            dimDisplayValue: Int,
            onTimeSelected: (Int) -> Unit
        ): DimDisplayTimerBottomSheet {
            return DimDisplayTimerBottomSheet(context, dimDisplayValue, onTimeSelected)
        }
    }
}
