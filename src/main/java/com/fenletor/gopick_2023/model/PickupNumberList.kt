/*
 * Wraps the array found under a JSON object's pickups key, exposed as numbers.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickupNumberList(
    @Json(name = "pickups")
    val numbers: Array<PickupNumber>,
) {



}
