/*
 * Retrofit description of the pickup-number endpoints, each a suspend function with the device id
 * filled into the {id} path segment. The GETs return a PickupNumberList built by the configured
 * converter; the POSTs send a converted body and return the raw Response<ResponseBody>, so callers
 * must check the status themselves.
 */
package com.fenletor.gopick_2023

import com.fenletor.gopick_2023.model.CallPickupNumberBody
import com.fenletor.gopick_2023.model.DeletePickupNumberBody
import com.fenletor.gopick_2023.model.PickupNumberList

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WebAPI {
    @GET("/api/devices/{id}/pickups")
    suspend fun fetchPickupNumbers(
        @Path("id") deviceId: String
    ): PickupNumberList

    @GET("/api/devices/{id}/pickups/history")
    suspend fun fetchPickupNumberHistory(
        @Path("id") deviceId: String
    ): PickupNumberList

    @POST("/api/devices/{id}/pickups/middleman")
    suspend fun callPickupNumber(
        @Path("id") deviceId: String,
        @Body requestBody: CallPickupNumberBody
    ): Response<ResponseBody>

    /**
     * Cancel and delete take the same body type and differ only in their path.
     */
    @POST("/api/devices/{id}/pickups/cancel")
    suspend fun cancelPickupNumber(
        @Path("id") deviceId: String,
        @Body requestBody: DeletePickupNumberBody
    ): Response<ResponseBody>

    @POST("/api/devices/{id}/pickups/delete")
    suspend fun deletePickupNumber(
        @Path("id") deviceId: String,
        @Body requestBody: DeletePickupNumberBody
    ): Response<ResponseBody>
}
