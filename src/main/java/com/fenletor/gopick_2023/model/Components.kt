/*
 * Holds the shared Retrofit, WebAPI, mapper, device info and Moshi instances; reading any lateinit
 * field before it is assigned throws.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Moshi
import com.fenletor.gopick_2023.ObjectMapper
import com.fenletor.gopick_2023.WebAPI
import retrofit2.Retrofit

class Components() {
    lateinit var retrofit: Retrofit
    lateinit var webAPI: WebAPI
    lateinit var objectMapper: ObjectMapper
    lateinit var deviceInformation: DeviceInfo
    lateinit var moshi: Moshi
}
