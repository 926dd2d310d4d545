/*
 * Builds the Retrofit instance for the web server. Its OkHttp client adds a User-Agent header to
 * every request, built from the Android release, product, app name and device id. The client also
 * uses the same timeout for connect, read and write, and retries on connection failure. The base
 * URL comes from preferences, and the interactor's moshi converts JSON.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.os.Build
import com.ralvato.appextensions.App
import com.ralvato.appextensions.Preferences
import com.ralvato.deviceextensions.Device
import com.fenletor.gopick_2023.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

internal suspend fun InitializeInteractor.createRetrofit(): Retrofit {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .addHeader("User-Agent", "webGo (Linux; Android ${Build.VERSION.RELEASE}; ${Build.PRODUCT}) ${App.context.getString(R.string.product_name)}/1.0.0-3 [${Device.androidId}]")
                .build()
            )
        }
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    // The base URL is read once here, so a changed server setting only applies when this is built
    // again.
    return Retrofit.Builder()
        .baseUrl(Preferences.getString(R.string.pref_webServerUrl_key, R.string.pref_webServerUrl_def))
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
