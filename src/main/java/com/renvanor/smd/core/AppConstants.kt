/*
 * String keys kept in one module-internal object. Each constant's text is exactly its own name, so
 * renaming a constant without editing its string leaves the key text unchanged.
 */
package com.renvanor.smd.core

/**
 * Internal visibility keeps these keys within this module; callers elsewhere cannot reference
 * them.
 */
internal object AppConstants {
    const val PLATFORM_CONFIG = "PLATFORM_CONFIG"
    const val ENVISO_KEY = "ENVISO_KEY"
    const val TENANT_KEY = "TENANT_KEY"
    const val ENVISO_SECRET = "ENVISO_SECRET"
    const val ENVISO_ENVIRONMENT = "ENVISO_ENVIRONMENT"
    const val ENVISO_EMAIL = "ENVISO_EMAIL"
    const val ENVISO_PASSWORD = "ENVISO_PASSWORD"
    const val ENVISO_REFRESH_TOKEN = "ENVISO_REFRESH_TOKEN"
    const val ENVISO_TOKEN = "ENVISO_TOKEN"
    const val ENVISO_REMEMBER = "ENVISO_REMEMBER"
    const val IS_ENVISO = "IS_ENVISO"
    const val IS_SCAN_VALID = "IS_SCAN_VALID"
    const val IS_SELECTION = "IS_SELECTION"
    const val QR_STRING = "QR_STRING"
    const val SCAN_MESSAGE = "SCAN_MESSAGE"
    const val ONBOARDING_ENVISO = "ONBOARDING_ENVISO"
    const val ONBOARDING_RCX = "ONBOARDING_RCX"
    const val ENVISO_SCAN_RESPONSE = "ENVISO_SCAN_RESPONSE"
    const val ENVISO_LANGUAGE = "ENVISO_LANGUAGE"
}
