/*
 * Turns a JSON object whose "pickups" key holds an array into a PickupNumberList and back, leaving
 * each array element to whatever adapter Moshi resolves for PickupNumber. Reading walks the
 * object's names into a local and builds the value only once endObject has run; writing emits only
 * the "pickups" key.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PickupNumberListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickupNumberList>() {
  /**
   * The JSON key is "pickups" although the property is numbers, so selectName returns 0 for that
   * key and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pickups")

  private val arrayOfPickupNumberAdapter: JsonAdapter<Array<PickupNumber>> =
      moshi.adapter(Types.arrayOf(PickupNumber::class.java), emptySet(), "numbers")

  override fun fromJson(reader: JsonReader): PickupNumberList {
    var numbers: Array<PickupNumber>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          numbers = arrayOfPickupNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
              "pickups", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means "pickups" never appeared, which is reported as a missing property rather
    // than an unexpected null.
    return PickupNumberList(
        numbers = numbers ?: throw Util.missingProperty("numbers", "pickups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PickupNumberList?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("pickups")
    arrayOfPickupNumberAdapter.toJson(writer, value.numbers)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PickupNumberList").append(')')
  }
}
