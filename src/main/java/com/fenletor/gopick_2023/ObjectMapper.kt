/*
 * Wraps one Moshi instance and builds the JSON adapters for the pickup models once, at
 * construction; the list and history adapters both target PickupNumberList.
 */
package com.fenletor.gopick_2023

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.fenletor.gopick_2023.model.PickupNumber
import com.fenletor.gopick_2023.model.PickupNumberList

class ObjectMapper(moshi: Moshi) {
    val pickupNumberList = moshi.adapter<PickupNumberList>()
    val pickupNumberHistory = moshi.adapter<PickupNumberList>()

    val pickupNumber = moshi.adapter<PickupNumber>()

    private inline fun <reified T> Moshi.adapter(): JsonAdapter<T> = adapter(T::class.java)
}
