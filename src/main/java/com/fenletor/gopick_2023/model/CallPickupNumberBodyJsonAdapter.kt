/*
 * Converts CallPickupNumberBody to and from a JSON object keyed "no", "typeCode" and "bagQty".
 * fromJson reads the keys in any order into nullable locals and builds the body only after the
 * object closes, so a JSON null or an absent key both fail. toJson writes all three keys in a
 * fixed order. One string adapter from the supplied Moshi handles every field.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CallPickupNumberBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CallPickupNumberBody>() {
  /**
   * Positions here must match the when branches in fromJson: 0 is "no", 1 is "typeCode" and 2 is
   * "bagQty".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("no", "typeCode", "bagQty")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "number")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CallPickupNumberBody").append(')') }

  public override fun fromJson(reader: JsonReader): CallPickupNumberBody {
    var number: String? = null
    var typeCode: String? = null
    var bagQty: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and unmatched names return -1 and are skipped
      // along with their values.
      when (reader.selectName(options)) {
        0 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "no",
            reader)
        1 -> typeCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeCode",
            "typeCode", reader)
        2 -> bagQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bagQty",
            "bagQty", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null, which throws a missing-property error
    // naming both the property and its JSON key.
    return CallPickupNumberBody(
        number = number ?: throw Util.missingProperty("number", "no", reader),
        typeCode = typeCode ?: throw Util.missingProperty("typeCode", "typeCode", reader),
        bagQty = bagQty ?: throw Util.missingProperty("bagQty", "bagQty", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CallPickupNumberBody?) {
    // A null body is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("no")
    stringAdapter.toJson(writer, value_.number)
    writer.name("typeCode")
    stringAdapter.toJson(writer, value_.typeCode)
    writer.name("bagQty")
    stringAdapter.toJson(writer, value_.bagQty)
    writer.endObject()
  }
}
