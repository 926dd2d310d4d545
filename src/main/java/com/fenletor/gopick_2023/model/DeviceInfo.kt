/*
 * Moshi-mapped device description in which shop and role may be null, while every other field is
 * non-null.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because this data class has array properties, its generated equals and hashCode compare
 * numpadButtons and orderTypes by array identity, not by contents.
 */
@JsonClass(generateAdapter = true)
data class DeviceInfo(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "name") val name: String,
    @Json(name = "ipAddress") val ipAddress: String,
    @Json(name = "product") val product: String,
    @Json(name = "shop") val shop: Shop?,
    @Json(name = "role") val role: Role?,
    @Json(name = "numpadButtons") val numpadButtons: Array<String>,
    @Json(name = "orderTypes") val orderTypes: Array<OrderType>,
    @Json(name = "inputType") val inputType: String,
    @Json(name = "numberLimit") val numberLimit: Int
)
