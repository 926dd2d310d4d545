/*
 * Converts OrderType to and from a JSON object with seven keys. fromJson walks the object once and
 * puts each recognized key into a nullable local, chosen by the key's index in options. It builds
 * OrderType after endObject. Five keys are required and non-null, while appImageUrl and
 * callerImageUrl may be absent or null. toJson writes all seven keys in a fixed order and emits
 * the two optional URLs even when they are null. It uses the required and nullable String
 * adapters, which are created once in the constructor.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderTypeJsonAdapter(moshi: Moshi) : JsonAdapter<OrderType>() {
    /**
     * Positions in this list are the selectName results matched by the when branches 0 to 6;
     * reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("code", "name", "label", "backgroundColor", "fontColor", "appImageUrl", "callerImageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    /**
     * Passes a JSON null through as null, and is used only for the two image URL keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "appImageUrl")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("OrderType").append(')') }

    override fun fromJson(reader: JsonReader): OrderType {
        var code: String? = null
        var name: String? = null
        var label: String? = null
        var backgroundColor: String? = null
        var fontColor: String? = null
        var appImageUrl: String? = null
        var callerImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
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
                3 -> {
                    // Required keys reject an explicit null at once, e.g. "backgroundColor": null
                    // throws with the JSON path.
                    backgroundColor = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("backgroundColor",
                                    "backgroundColor", reader)
                }
                4 -> {
                    fontColor = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fontColor",
                                    "fontColor", reader)
                }
                5 -> {
                    // Optional keys accept null, and an absent key also leaves the local at null,
                    // so both cases give a null property.
                    appImageUrl = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    callerImageUrl = this.nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any key outside options is consumed together with its value, however deeply
                    // that value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the five required locals are checked here; a missing one throws missingProperty,
        // while missing URLs stay null.
        return OrderType(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                        "backgroundColor", reader),
                fontColor = fontColor ?: throw Util.missingProperty("fontColor",
                        "fontColor", reader),
                appImageUrl = appImageUrl,
                callerImageUrl = callerImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderType?) {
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
        writer.name("backgroundColor")
        this.stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("fontColor")
        this.stringAdapter.toJson(writer, value_.fontColor)
        writer.name("appImageUrl")
        // Whether a null URL is written as a JSON null depends on the writer's serializeNulls
        // setting.
        this.nullableStringAdapter.toJson(writer, value_.appImageUrl)
        writer.name("callerImageUrl")
        this.nullableStringAdapter.toJson(writer, value_.callerImageUrl)
        writer.endObject()
    }
}
