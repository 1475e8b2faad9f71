/*
 * Names three possible outcomes of checking a login response.
 */
package com.app.admission.ui.auth.rcx_login.enums

import androidx.annotation.Keep

@Keep
enum class RcxLoginResponseValidation {
    VALID,
    ERROR,
    INVALID_CREDENTIALS
}
