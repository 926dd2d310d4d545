/*
 * Holds one pickup entry decoded from JSON, with its identifiers, bag count, order type and state,
 * an optional time and an array of state-code timestamps; fields marked @ISO8601DateTimeString get
 * their LocalDateTime from whichever adapter Moshi has for that qualifier.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenletor.gopick_2023.model.adapter.ISO8601DateTimeString
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class PickupNumber(
    @Json(name = "id")
    val id: String,

    @Json(name = "no")
    val number: String,

    @Json(name = "fullNo")
    val fullNumber: String,

    @Json(name = "bagQty")
    val bagQty: Int,

    @ISO8601DateTimeString
    val time: LocalDateTime?,

    @Json(name = "dateTimes")
    val dateTimes: Array<dateTime>,

    @Json(name = "orderType")
    val orderType: OrderType,

    @Json(name = "orderState")
    val orderState: OrderState,

    @Json(name = "isAssigned")
    val isAssigned: Boolean

) {



    /////////////////////////////////////////////////////////////////////
    // Inner Class

    @JsonClass(generateAdapter = true)
    data class dateTime(
        @ISO8601DateTimeString
        val dateTime: LocalDateTime,

        @Json(name = "orderStateCode")
        val orderStateCode: String
    ) {



    }


}
