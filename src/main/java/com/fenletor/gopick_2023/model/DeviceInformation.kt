/*
 * Pairs a required device description with optional app version details.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInformation(
    @Json(name = "device")
    val device: DeviceInfo,
    @Json(name = "appVersion")
    val appVersion: AppVersionInfo?,
)
