/*
 * Keys for values attached to crash reports; with no toString override, each key is its uppercase
 * constant name.
 */
package com.app.admission.di.firebase.enums

import com.google.errorprone.annotations.Keep

@Keep
enum class CustomKey {
    PROFILE_NAME,
    PLATFORMS,
    RCX_WEB_SHOP_ID,
    RCX_WEB_SHOP_URL,
    RCX_USER_NAME,
    RCX_READER,
    ENVISO_ENVIRONMENT,
    ENVISO_TENANT_KEY,
    ENVISO_TENANT_ID,
    ENVISO_READER
}
