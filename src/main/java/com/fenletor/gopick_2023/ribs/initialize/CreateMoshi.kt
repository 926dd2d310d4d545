/*
 * Builds the Moshi instance for JSON conversion, adding a null-safe RFC 3339 adapter for
 * java.util.Date and two project date-time string adapters.
 */
package com.fenletor.gopick_2023.ribs.initialize

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.fenletor.gopick_2023.model.adapter.DateTimeStringAdapter
import com.fenletor.gopick_2023.model.adapter.ISO8601DateTimeStringAdapter
import java.util.Date

internal suspend fun createMoshi(context: Context): Moshi = Moshi.Builder().run {
    // nullSafe lets a JSON null become a null Date instead of failing.
    add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    add(DateTimeStringAdapter(context))
    add(ISO8601DateTimeStringAdapter())
    build()
}
