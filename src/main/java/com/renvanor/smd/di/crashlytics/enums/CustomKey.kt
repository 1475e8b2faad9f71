/*
 * Keys under which custom values are attached to Crashlytics reports.
 */
package com.renvanor.smd.di.crashlytics.enums

enum class CustomKey {
    PLATFORM,
    WEB_SERVICE_URL,
    WEB_SHOP_ID,
    WEB_SERVICE_VERSION,
    USERNAME,
    READER,
    EMAIL,
    ENVISO_KEY,
    ENVISO_SECRET,
    TENANT_KEY;

    /**
     * Lowercases the name, so ENVISO_KEY is written as "enviso_key".
     */
    override fun toString(): String {
        return super.toString().toLowerCase()
    }
}
