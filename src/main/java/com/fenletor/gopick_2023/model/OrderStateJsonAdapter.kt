/*
 * Reads and writes OrderState as a JSON object with the keys code, name and label. fromJson stores
 * each field in a nullable local while it scans the keys. It builds the object only after the
 * closing brace, so key order in the input does not matter. toJson writes all three keys in a
 * fixed order through one shared String adapter.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStateJsonAdapter(moshi: Moshi) : JsonAdapter<OrderState>() {
    /**
     * The index in this list is what selectName returns, so the when branches 0, 1 and 2 must keep
     * this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("code", "name", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("OrderState").append(')') }

    override fun fromJson(reader: JsonReader): OrderState {
        var code: String? = null
        var name: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a required key fails here rather than at construction.
                    code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                }
                -1 -> {
                    // Unknown keys, e.g. {"code":"A","extra":1,...}, are skipped along with their
                    // values, so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its local null, so missingProperty throws; a repeated
        // key keeps its last value.
        return OrderState(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

}
