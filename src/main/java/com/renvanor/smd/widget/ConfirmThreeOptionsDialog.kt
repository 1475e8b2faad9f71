/*
 * Wraps a platform AlertDialog that cannot be cancelled and whose three buttons report to a
 * ConfirmThreeOptionsDialogListener; init must run before show, because show force-unwraps the
 * dialog that init creates.
 */
package com.renvanor.smd.widget

import android.app.AlertDialog
import android.content.Context
import com.renvanor.smd.listeners.ConfirmThreeOptionsDialogListener

class ConfirmThreeOptionsDialog {
    var alertDialog: AlertDialog?=null

   fun init(context: Context?, title: String?, message: String?, firstButton: String?,secondButton: String?,thirdButton: String?, listener: ConfirmThreeOptionsDialogListener?): ConfirmThreeOptionsDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // The positive, negative and neutral slots map to the first, second and third callbacks.
        // With a null listener, a click only closes the dialog.
        builder.setPositiveButton(firstButton) { dialogInterface, i -> listener?.onFirstButtonClicked() }
       builder.setNegativeButton(secondButton) { dialogInterface, i -> listener?.onSecondButtonClicked() }
       builder.setNeutralButton(thirdButton) { dialogInterface, i -> listener?.onThirdButtonClicked() }

        alertDialog = builder.create()
        alertDialog?.setCancelable(false)
        alertDialog?.setCanceledOnTouchOutside(false)
        return this
    }

    fun show() {
        alertDialog!!.show()
    }
}
