/*
 * Qualifier for the OkHttpClient built with the Enviso URL interceptor.
 */
package com.app.admission.di.retrofit.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EnvisoClient
