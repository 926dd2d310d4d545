/*
 * Holds a shop's code and name, read from and written to JSON.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shop(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
)
