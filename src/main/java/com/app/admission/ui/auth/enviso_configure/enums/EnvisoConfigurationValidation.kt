/*
 * Outcomes of validating configuration keys: valid, or which required key is empty.
 */
package com.app.admission.ui.auth.enviso_configure.enums

import androidx.annotation.Keep

@Keep
enum class EnvisoConfigurationValidation {
    VALID, API_KEY_EMPTY, TENANT_KEY_EMPTY
}
