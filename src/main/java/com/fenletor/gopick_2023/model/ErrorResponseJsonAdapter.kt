/*
 * Reads and writes ErrorResponse as a JSON object whose only recognised key is error, skipping
 * every other key. No field is required, so any JSON object parses.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * An empty object {} and {"error":null} both produce ErrorResponse(error = null); a repeated
     * error key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): ErrorResponse {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> error = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ErrorResponse(
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        // Only a null ErrorResponse is refused; a null error field is passed on to the nullable
        // string adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}
