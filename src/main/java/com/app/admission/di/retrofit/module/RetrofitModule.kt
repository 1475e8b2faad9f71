/*
 * Supplies the app's networking objects through Hilt. One Moshi instance, one logging interceptor
 * and one Chucker collector and interceptor pair are each built once and shared by three
 * OkHttpClients. The clients differ only in which URL interceptor they start with and in the order
 * of their interceptors. Each client is wrapped in its own Retrofit, and all three use the same
 * base URL and Moshi converter. Qualifiers decide which pair a consumer gets; any injection site
 * without a qualifier gets the unqualified pair. Preferences are read only when each singleton is
 * first built.
 */
package com.app.admission.di.retrofit.module

import android.content.Context
import com.app.admission.common.enums.EnvisoEnvironmentValues
import com.app.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.app.admission.di.retrofit.qualifiers.EnvisoApi
import com.app.admission.di.retrofit.qualifiers.EnvisoClient
import com.app.admission.di.retrofit.qualifiers.RcxApi
import com.app.admission.di.retrofit.qualifiers.RcxClient
import com.app.admission.networking.api.EnvisoLoginUrlInterceptor
import com.app.admission.networking.api.EnvisoUrlInterceptor
import com.app.admission.networking.api.RcxUrlInterceptor
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // No adapters or factories are added, so every converter built from this instance relies
        // on what Moshi resolves by itself.
        return Moshi.Builder().build()
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass traffic through without writing anything, in
        // every client that shares it.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // This base URL is the same one the qualified Retrofits use, so the wrapped client is what
        // sets the three apart.
        return Retrofit.Builder().baseUrl(EnvisoEnvironmentValues.PRODUCTION.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).client(okHttpClient)
            .build()
    }

    /**
     * Unqualified client used by the plain Retrofit above. It starts with the login URL
     * interceptor, and its logging interceptor runs before Chucker.
     */
    @Provides
    @Singleton
    fun provideOKHttpClient(
        baseUrlInterceptor: EnvisoLoginUrlInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        prefs: EncryptedSharedPreferencesManager
    ): OkHttpClient {
        // Each timeout reads "api_time_out" separately, passing 30 as the fallback argument, and
        // counts the result in seconds, so a stored 45 gives 45-second connect, read and write
        // limits. The client is a singleton, so changing the preference later does not affect it
        // within the same process. Application interceptors run in the order they are added, so
        // every later interceptor sees the request after the URL interceptor has handled it.
        return OkHttpClient.Builder()
            .connectTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .readTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .writeTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(chuckerInterceptor)
            .build()
    }

    /**
     * Gets the RcxClient-marked client; consumers must ask for the RcxApi qualifier to receive
     * this instance.
     */
    @Provides
    @Singleton
    @RcxApi
    fun provideRcxRetrofit(
        @RcxClient okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit {
        return Retrofit.Builder().baseUrl(EnvisoEnvironmentValues.PRODUCTION.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @EnvisoApi
    fun provideEnvisoRetrofit(
        @EnvisoClient okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder().baseUrl(EnvisoEnvironmentValues.PRODUCTION.url)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @RcxClient
    fun provideRcxOKHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        prefs: EncryptedSharedPreferencesManager,
        chuckerInterceptor: ChuckerInterceptor,
        baseUrlInterceptor: RcxUrlInterceptor
    ): OkHttpClient {
        // Same timeouts as the unqualified client, but Chucker is added before logging. Chucker
        // therefore sees each request first and each response last.
        return OkHttpClient.Builder()
            .connectTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .readTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .writeTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @EnvisoClient
    fun provideEnvisoOKHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        prefs: EncryptedSharedPreferencesManager,
        baseUrlInterceptor: EnvisoUrlInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        // Matches the Rcx client except for the URL interceptor it starts with.
        return OkHttpClient.Builder()
            .connectTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .readTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .writeTimeout(prefs.readIntValue("api_time_out", 30).toLong(), TimeUnit.SECONDS)
            .addInterceptor(baseUrlInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideChuckerCollector(
        @ApplicationContext context: Context,
        prefs: EncryptedSharedPreferencesManager
    ): ChuckerCollector {
        // showNotification is read only when the collector is first created, so toggling
        // "setting_http_tracing" has no effect until a new process starts. FOREVER keeps captured
        // transactions without a retention cutoff.
        return ChuckerCollector(
            context = context,
            showNotification = prefs.readBooleanValue("setting_http_tracing"),
            retentionPeriod = RetentionManager.Period.FOREVER
        )
    }

    @Provides
    @Singleton
    fun provideChuckerInterceptor(
        @ApplicationContext context: Context,
        chuckerCollector: ChuckerCollector
    ): ChuckerInterceptor {
        // The single collector is shared by all three clients, so their traffic lands in one
        // Chucker store.
        return ChuckerInterceptor.Builder(context).collector(chuckerCollector).build()
    }
}
