/*
 * Converts LocalDateTime values marked with DateTimeString to and from text, using a pattern read
 * from the app's resources.
 */
package com.fenletor.gopick_2023.model.adapter

import android.content.Context
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.fenletor.gopick_2023.R
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DateTimeStringAdapter(context: Context) {
    /**
     * The fixed English locale makes parsing and formatting give the same result whatever the
     * device language is.
     */
    private val formatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern(
            context.getString(R.string.gopick_dateTime_format),
            Locale.ENGLISH
        )

    @ToJson
    fun toJson(@DateTimeString value: LocalDateTime): String =
        formatter.format(value)

    @DateTimeString
    @FromJson
    fun fromJson(value: String): LocalDateTime? {
        // Text that does not match the pattern gives null instead of throwing.
        return try {
            LocalDateTime.parse(value, formatter)
        } catch (e: Exception) {
            null
        }
    }
}
