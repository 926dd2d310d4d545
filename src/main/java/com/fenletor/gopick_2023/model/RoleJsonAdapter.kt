/*
 * Converts a Role to and from a JSON object with a required "name" string and an optional
 * "controllableStates" array of OrderState values. Parsing gathers both into locals, skipping
 * unknown keys, then builds the Role after endObject.
 */
package com.fenletor.gopick_2023.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Role>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "controllableStates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Typed as nullable because the adapter Moshi returns accepts JSON null, which this field
   * allows.
   */
  private val nullableArrayOfOrderStateAdapter: JsonAdapter<Array<OrderState>?> =
      moshi.adapter(Types.arrayOf(OrderState::class.java), emptySet(), "controllableStates")

  override fun fromJson(reader: JsonReader): Role {
    var name: String? = null
    var controllableStates: Array<OrderState>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          // No null check here: a JSON null and a missing key both leave controllableStates null,
          // and only name is enforced.
          controllableStates = nullableArrayOfOrderStateAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Role(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        controllableStates = controllableStates
    )
  }

  override fun toJson(writer: JsonWriter, value: Role?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("controllableStates")
    // A null array goes out as a JSON null value, which the writer may drop when it does not
    // serialize nulls.
    nullableArrayOfOrderStateAdapter.toJson(writer, value.controllableStates)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Role").append(')')
  }
}
