/*
 * Defines the log tag used by AppUpdateActivity's debug logging.
 */
package com.app.admission.ui.scan.settings.view

const val TAG = "AppUpdateActivity"
