/*
 * Four enum constants, marked @Keep so code shrinking keeps their names.
 */
package com.app.admission.di.firebase.utils

import androidx.annotation.Keep

@Keep
enum class CrashlyticsKey {
    SITE_CODE,
    BUILD_NUMBER,
    ENV,
    USER
}
