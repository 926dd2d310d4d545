/*
 * Request body for deleting a pickup number, whose number goes out under the JSON key "fullNo".
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletePickupNumberBody(
    @Json(name = "fullNo") val number: String,
    @Json(name = "typeCode") val typeCode: String,
)
