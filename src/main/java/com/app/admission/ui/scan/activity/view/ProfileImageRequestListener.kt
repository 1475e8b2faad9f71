/*
 * Glide listener for a profile picture in the scan result bottom sheet. It switches between the
 * image and a name-initial text view, and records in a shared BooleanRef whether the image is
 * showing, so anyone holding the same Ref sees the result.
 */
package com.app.admission.ui.scan.activity.view

import android.graphics.drawable.Drawable
import android.view.View
import com.app.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renvanor.smd.databinding.ScanReultBottomsheetDialogBinding
import kotlin.jvm.internal.Ref

class ProfileImageRequestListener(
    private val isImageShowing: Ref.BooleanRef,
    private val scanReultBottomsheetDialogBinding: ScanReultBottomsheetDialogBinding,
    private val scanResultDataModel: ScanResultDataModel
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        isImageShowing.element = false
        scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.VISIBLE
        scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.GONE
        // On failure the first character of cardName is shown, so "Alice" shows "A"; a null or
        // empty name shows "U".
        scanReultBottomsheetDialogBinding.txtNameInitial.text =
            scanResultDataModel.cardName?.firstOrNull()?.toString() ?: "U"
        // Returning true marks the failure as handled, so Glide does not apply an error drawable
        // to the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        isImageShowing.element = true
        scanReultBottomsheetDialogBinding.txtNameInitial.visibility = View.GONE
        scanReultBottomsheetDialogBinding.ivProfilePic.visibility = View.VISIBLE
        // Returning false lets Glide put the loaded drawable into the target as usual.
        return false
    }
}
