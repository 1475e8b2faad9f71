/*
 * Lists the user property names that the analytics manager sends to Firebase Analytics.
 */
package com.renvanor.smd.di.analytics.enums

enum class UserProperty {
    PLATFORM,
    UUID,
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
     * Lowercases the enum name, so WEB_SHOP_ID becomes "web_shop_id", which is the name Firebase
     * receives.
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }
}
