/*
 * Lists the outcomes a profile-creation validation check can report.
 */
package com.app.admission.ui.auth.profile_creation.enums

import androidx.annotation.Keep

@Keep
enum class ProfileCreationValidation {
    VALID,
    NAME_EMPTY,
    NAME_LENGTH,
    UNIQUE_NAME
}
