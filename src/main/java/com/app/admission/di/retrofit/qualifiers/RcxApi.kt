/*
 * Qualifier for the Retrofit that wraps the Rcx-marked client.
 */
package com.app.admission.di.retrofit.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RcxApi
