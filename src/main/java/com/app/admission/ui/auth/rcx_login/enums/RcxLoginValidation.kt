/*
 * Names a valid result or which of three login inputs is missing.
 */
package com.app.admission.ui.auth.rcx_login.enums

import androidx.annotation.Keep

@Keep
enum class RcxLoginValidation {
    VALID,
    EMPLOYEE_NAME_NOT_SELECTED,
    PASSWORD_EMPTY,
    READER_NOT_SELECTED,

}
