/*
 * Pickup-number call body; Moshi writes number under key "no", and typeCode and bagQty under their
 * own names.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallPickupNumberBody(
    @Json(name = "no") val number: String,
    @Json(name = "typeCode") val typeCode: String,
    @Json(name = "bagQty") val bagQty: String,
)
