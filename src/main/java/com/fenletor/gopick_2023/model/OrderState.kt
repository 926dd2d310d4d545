/*
 * Order state with non-null code, name and label, read by Moshi from same-named JSON keys.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderState(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "label") val label: String
)
