package com.app.admission.di.firebase.enums

import java.util.Locale

enum class UserProperty {
    PLATFORM,
    UUID,
    WEB_SERVICE_URL,
    WEB_SHOP_ID,
    WEB_SERVICE_VERSION,
    EMPLOYEE_NAME,
    READER,
    EMAIL,
    ENVISO_KEY,
    ENVISO_SECRET,
    TENANT_KEY;

    /**
     * Lowercases with the root locale, so the property key is the same on every device.
     */
    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
