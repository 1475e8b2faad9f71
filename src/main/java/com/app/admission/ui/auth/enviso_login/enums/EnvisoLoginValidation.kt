/*
 * Lists the possible results of checking login email and password input.
 */
package com.app.admission.ui.auth.enviso_login.enums

import androidx.annotation.Keep

@Keep
enum class EnvisoLoginValidation{
  VALID,
  EMAIL_EMPTY,
  EMAIL_INVALID,
  PASSWORD_EMPTY
}
