/*
 * Holds HTTP header names and a bearer-token prefix as compile-time string constants.
 */
package com.app.admission.networking.utils

object NetworkingConstants {
    const val TENANT_KEY = "x-tenantsecretkey"
    const val API_KEY = "x-api-key"
    const val AUTHORIZATION_HEADER_NAME = "Authorization"
    const val AUTHORIZATION_HEADER_VALUE = "Bearer "
}
