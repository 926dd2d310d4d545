/*
 * Holds an optional error message string read from a JSON body.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "error")
    val error: String?,
)
