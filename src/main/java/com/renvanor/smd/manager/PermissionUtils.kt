package com.renvanor.smd.manager

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/*
 * Runtime permission and snackbar helpers for the older screens.
 */

fun checkSelfPermissionCompat(activity: Activity, permission: String): Int =
    ContextCompat.checkSelfPermission(activity, permission)

/**
 * False on the first request and after the user chose not to be asked again; true after an earlier
 * plain denial.
 */
fun shouldShowRequestPermissionRationaleCompat(activity: Activity, permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

/**
 * The answer arrives in the activity's onRequestPermissionsResult with requestCode.
 */
fun requestPermissionsCompat(activity: Activity, permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode)
}

/**
 * length is one of Snackbar's LENGTH_ constants or a duration in milliseconds.
 */
fun View.showSnackbar(messageRes: Int, length: Int) {
    Snackbar.make(this, messageRes, length).show()
}

/**
 * Shows a snackbar with one action button; tapping it runs action.
 */
fun View.showSnackbar(messageRes: Int, length: Int, actionMessageRes: Int, action: (View) -> Unit) {
    val snackbar = Snackbar.make(this, messageRes, length)
    // action gets the snackbar's action view as its argument.
    snackbar.setAction(actionMessageRes) { action(it) }
    snackbar.show()
}
