/*
 * Marks JSON values for ISO8601DateTimeStringAdapter; runtime retention lets Moshi see it.
 */
package com.fenletor.gopick_2023.model.adapter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class ISO8601DateTimeString
