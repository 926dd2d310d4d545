/*
 * Carries four required strings for a device registration; Moshi generates
 * RegisterDeviceJsonAdapter for it.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDevice(
  @Json(name = "deviceId")
  val deviceId: String,
  @Json(name = "name")
  val name: String,
  @Json(name = "ipAddress")
  val ipAddress: String,
  @Json(name = "product")
  val product: String,
)
