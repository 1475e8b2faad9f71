/*
 * Lists outcomes of a profile login form check: valid, or which input is missing.
 */
package com.app.admission.ui.auth.profile_login.enums

import androidx.annotation.Keep

@Keep
enum class ProfileLoginValidation {
    VALID,
    RCX_PASSWORD_EMPTY,
    ENVISO_PASSWORD_EMPTY,
    EMPLOYEE_NAME_NOT_SELECTED
}
