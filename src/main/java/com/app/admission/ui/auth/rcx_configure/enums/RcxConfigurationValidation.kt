/*
 * Possible results of validating RCX configuration input, with one value per checked condition.
 */
package com.app.admission.ui.auth.rcx_configure.enums

import androidx.annotation.Keep

@Keep
enum class RcxConfigurationValidation{
    VALID,
    SHOP_ID_EMPTY,
    WSDL_URL_EMPTY,
    WSDL_URL_VALID,
    WSDL_URL_HTTP,
    PASSWORD_EMPTY
}
