/*
 * A named role whose controllableStates array may be absent or null in JSON.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Role (
  @Json(name = "name")
  val name: String,
  @Json(name = "controllableStates")
  val controllableStates: Array<OrderState>?,
)
