/*
 * Maps a PickupNumber.dateTime to and from a JSON object with "dateTime" and "orderStateCode",
 * both required and non-null. The LocalDateTime part goes through an adapter Moshi picks by the
 * ISO8601DateTimeString qualifier, and the code through the plain String adapter. fromJson
 * collects both into locals in any key order and throws if either is null or absent; toJson writes
 * them in a fixed order.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenletor.gopick_2023.model.adapter.ISO8601DateTimeString
import org.threeten.bp.LocalDateTime

class PickupNumber_dateTimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickupNumber.dateTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "orderStateCode")

  /**
   * The qualifier sits on the backing field so getFieldJsonQualifierAnnotations can read it by
   * reflection, and the name string passed below must match this property's name for that lookup.
   */
  @field:ISO8601DateTimeString
  private val localDateTimeAtISO8601DateTimeStringAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "localDateTimeAtISO8601DateTimeStringAdapter"), "dateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderStateCode")

  override fun fromJson(reader: JsonReader): PickupNumber.dateTime {
    var dateTime: LocalDateTime? = null
    var orderStateCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dateTime = localDateTimeAtISO8601DateTimeStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("dateTime", "dateTime", reader)
        }
        1 -> {
          orderStateCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStateCode",
              "orderStateCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values are checked only after the whole object is read, so keys may come in any order,
    // and a repeated key keeps its last value.
    return PickupNumber.dateTime(
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
        orderStateCode = orderStateCode ?: throw Util.missingProperty("orderStateCode",
            "orderStateCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PickupNumber.dateTime?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("dateTime")
    localDateTimeAtISO8601DateTimeStringAdapter.toJson(writer, value.dateTime)
    writer.name("orderStateCode")
    stringAdapter.toJson(writer, value.orderStateCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PickupNumber.dateTime").append(')')
  }
}
