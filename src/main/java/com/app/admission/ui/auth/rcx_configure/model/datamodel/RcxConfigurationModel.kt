/*
 * Holds the three RCX configuration inputs, each empty by default.
 */
package com.app.admission.ui.auth.rcx_configure.model.datamodel

data class RcxConfigurationModel(
    val shopId:String="",
    val url:String="",
    val password:String=""
)
