/*
 * Converts LocalDateTime values marked with ISO8601DateTimeString to and from UTC timestamps that
 * have milliseconds and a literal trailing Z.
 */
package com.fenletor.gopick_2023.model.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class ISO8601DateTimeStringAdapter {
    private val formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.ENGLISH
        ).withZone(ZoneOffset.UTC)

    @ToJson
    fun toJson(@ISO8601DateTimeString value: LocalDateTime): String =
        formatter.format(value)

    /**
     * Parsing reads the text as UTC and shifts it into the device's default zone, so 12:00:00.000Z
     * becomes 14:00 in a zone two hours ahead of UTC; text in the wrong form throws.
     */
    @ISO8601DateTimeString
    @FromJson
    fun fromJson(value: String): LocalDateTime =
        ZonedDateTime.parse(value, formatter)
                      .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
}
