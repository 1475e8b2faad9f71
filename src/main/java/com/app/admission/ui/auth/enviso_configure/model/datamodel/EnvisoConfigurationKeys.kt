/*
 * Holds API and tenant keys plus an environment id, and every field has a default.
 */
package com.app.admission.ui.auth.enviso_configure.model.datamodel

data class EnvisoConfigurationKeys(
    val apiKey: String = "",
    val apiSecret: String = "",
    val tenantKey: String = "",
    val environmentId: Int = -1,
    val isValidCode: Boolean = true
)
