/*
 * Marks JSON values for DateTimeStringAdapter; runtime retention lets Moshi see it.
 */
package com.fenletor.gopick_2023.model.adapter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DateTimeString
