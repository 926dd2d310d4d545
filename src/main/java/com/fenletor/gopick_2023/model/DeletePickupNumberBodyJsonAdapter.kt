/*
 * Reads and writes DeletePickupNumberBody as a JSON object keyed "fullNo" and "typeCode". fromJson
 * collects both strings into nullable locals, skips unknown keys, and constructs the body only
 * after endObject, so a null value or an absent key throws.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeletePickupNumberBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeletePickupNumberBody>() {
  /**
   * Positions 0 and 1 line up with the when branches below, so reordering one without the other
   * would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullNo", "typeCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "number")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DeletePickupNumberBody").append(')') }

  public override fun fromJson(reader: JsonReader): DeletePickupNumberBody {
    var number: String? = null
    var typeCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "fullNo" fails here at once, before the missing-key check is
        // reached.
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "fullNo", reader)
        1 -> typeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeCode",
            "typeCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"fullNo":"A12"} on its own reaches this point with typeCode null and throws a
    // missing-property error for typeCode.
    return DeletePickupNumberBody(
        number = number ?: throw Util.missingProperty("number", "fullNo", reader),
        typeCode = typeCode ?: throw Util.missingProperty("typeCode", "typeCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeletePickupNumberBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullNo")
    stringAdapter.toJson(writer, value_.number)
    writer.name("typeCode")
    stringAdapter.toJson(writer, value_.typeCode)
    writer.endObject()
  }
}
