/*
 * Supplies the app's Retrofit service interfaces to Hilt's application-wide graph: each provider
 * receives a Retrofit instance chosen by its qualifier and asks it to generate the interface
 * implementation. Because every provider is marked @Singleton, each service is built once per
 * application component and shared by all classes that inject it.
 */
package com.app.admission.di.api.module

import com.app.admission.di.retrofit.qualifiers.EnvisoApi
import com.app.admission.di.retrofit.qualifiers.RcxApi
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi
import com.app.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi
import com.app.admission.ui.auth.rcx_configure.model.api.RcxConfigureApi
import com.app.admission.ui.auth.rcx_login.model.api.RcxLoginApi
import com.app.admission.ui.scan.scan_result.model.api.FindSubscriptionApi
import com.app.admission.ui.scan.scan_ticket.model.api.ScanApi
import com.app.admission.ui.scan.visitors.model.api.VisitorsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Singleton
    @Provides
    fun provideEnvisoLoginApi(retrofit: Retrofit): EnvisoLoginApi =
        retrofit.create(EnvisoLoginApi::class.java)

    @Singleton
    @Provides
    fun provideEnvisoAuthApi(@EnvisoApi retrofit: Retrofit): EnvisoAuthApi =
        retrofit.create(EnvisoAuthApi::class.java)

    @Singleton
    @Provides
    fun provideRcxConfigureApi(@RcxApi retrofit: Retrofit): RcxConfigureApi=
        retrofit.create(RcxConfigureApi::class.java)

    @Singleton
    @Provides
    fun provideRcxLoginApi(@RcxApi retrofit: Retrofit): RcxLoginApi =
        retrofit.create(RcxLoginApi::class.java)

    @Singleton
    @Provides
    fun provideFindSubscriptionApi(@RcxApi retrofit: Retrofit): FindSubscriptionApi =
        retrofit.create(FindSubscriptionApi::class.java)

    @Singleton
    @Provides
    fun provideScanningApi(@RcxApi retrofit: Retrofit): ScanApi =
        retrofit.create(ScanApi::class.java)
    @Singleton
    @Provides
    fun provideVisitorsApi(@RcxApi retrofit: Retrofit): VisitorsApi =
        retrofit.create(VisitorsApi::class.java)
}
