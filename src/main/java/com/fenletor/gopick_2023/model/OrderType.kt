/*
 * Order type with a required code, name, label and two color strings, plus optional app and caller
 * image URLs, mapped by Moshi from same-named JSON keys.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderType(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "label") val label: String,
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "fontColor") val fontColor: String,
    @Json(name = "appImageUrl") val appImageUrl: String?,
    @Json(name = "callerImageUrl") val callerImageUrl: String?
)
